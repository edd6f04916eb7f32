/*
 * An ImageView that keeps a fixed height-to-width ratio, read from the ratio XML attribute or set
 * in code, by turning the one non-exact dimension into an exact one while measuring.
 */
package velrolin.myapplication.customImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import velrolin.myapplication.R;

public class MyImageViewOne extends ImageView {

    //要把图片按照什么比例显示
    private float ratio;

    //设置宽高比例
    public void setRatio(float mRatio) {
        // Takes effect at the next measure pass; this setter does not itself request a new layout.
        this.ratio = mRatio;
    }

    /**
     * 使用自定义属性
     */

    public MyImageViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // A missing ratio attribute leaves ratio 0, which means no resize.
        ratio = typedArray.getFloat(R.styleable.MyImageView_ratio, 0);
        // The TypedArray must be recycled once the value is read so its shared buffer can be
        // reused.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        /**
         * 测量出来的宽高模式中只有精确的模式才有意义
         1.当宽高均为精确值时，什么都不做
         2.当宽度为精确值，高度不是精确值时，按照精确值和比例设置高度
         3.当高度为精确值，宽度不是精确值时，按照精确值和比例设置宽度

         */


        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);


        //2.图像的宽度确定，高度需要求出
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight != MeasureSpec.EXACTLY && ratio != 0) {
            // Ratio is height over width, rounded to nearest: width 300 with ratio 0.75 gives
            // (int)(225 + 0.5) = 225.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio + 0.5f), MeasureSpec.EXACTLY);

        }
        //3.图像的高度确定，宽度需要求出
        else if (modeWidth != MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY && ratio != 0) {

            // Width is height divided by ratio: height 200 with ratio 0.5 gives (int)(400 + 0.5) =
            // 400.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height / ratio + 0.5f), MeasureSpec.EXACTLY);
        }

        //最后把测量结果设置下去
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);


    }


}
