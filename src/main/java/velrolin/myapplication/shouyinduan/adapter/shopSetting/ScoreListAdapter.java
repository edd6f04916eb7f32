/*
 * Feeds a list view with customer reviews. Each row shows the waiter, phone, comment, three star
 * ratings and a reply badge. setScoreList supplies the list and triggers a redraw, and getCount
 * stays zero until a list arrives. getView recycles rows through a ViewHolder tag and turns each
 * rating string into a one-decimal float for the star views. It picks the badge text, color and
 * background from the status code, with wording taken from StartActivity.language on every bind.
 */
package velrolin.myapplication.shouyinduan.adapter.shopSetting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.shopSetting.Score;
import velrolin.myapplication.shouyinduan.entity.starCustom.StarCustom;
import velrolin.myapplication.start.StartActivity;

/**
 * 客户评价泡泡列表适配器
 */
public class ScoreListAdapter extends BaseAdapter {
	private Context context;
	private List<Score> scoreList;
	/**
	 * One formatter is built in the constructor and reused by every getView call to round ratings
	 * before they reach the star views.
	 */
	private DecimalFormat formatter;
	public ScoreListAdapter(Context context) {
		this.context = context;
		String pattern = "#0.0";
        // Locale.US fixes the decimal separator to a dot so that Float.parseFloat can read the
        // formatted text back. Under a comma locale, 4.3 would format as 4,3, which that parse
        // rejects.
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);
	}

	public void setScoreList(List<Score> scoreList) {
		this.scoreList = scoreList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return scoreList != null ? scoreList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return scoreList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflation and view lookups happen only when no recycled row is offered.
			convertView = LayoutInflater.from(context).inflate(R.layout.epos_scorelist_adapter_item, null);
			viewHolder.tv_waiterName = (MyStyleTextView) convertView.findViewById(R.id.tv_waiterName);
			viewHolder.tv_comment = (MyStyleTextView) convertView.findViewById(R.id.tv_comment);
			viewHolder.tv_tel = (MyStyleTextView) convertView.findViewById(R.id.tv_tel);
			viewHolder.kouWei_scoreItem=(StarCustom) convertView.findViewById(R.id.kouWei_scoreItem);
			viewHolder.taiDu_scoreItem=(StarCustom) convertView.findViewById(R.id.taiDu_scoreItem);
			viewHolder.huanJing_scoreItem=(StarCustom) convertView.findViewById(R.id.huanJing_scoreItem);
			viewHolder.tv_replyOrNot = (MyStyleTextView) convertView.findViewById(R.id.tv_replyOrNot);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (scoreList != null&&scoreList.size()>0) {
			Score score = scoreList.get(position);
			if(score!=null){
				String comment=score.getComment();
				String taste=score.getTaste();
				String attitude=score.getAttitude();
				String environment=score.getEnvironment();
				String statu=score.getStatu();
				viewHolder.tv_waiterName.setText(score.getWaiter());
				viewHolder.tv_tel.setText(score.getTel());
				// A comment that is exactly 内容: is shown as empty text; any other comment is shown
				// unchanged.
				if(comment.equals("内容:")){
					viewHolder.tv_comment.setText("");
				}else{
					viewHolder.tv_comment.setText(score.getComment());
				}
				// Each rating goes string to double, then through the #0.0 pattern and back to
				// float. For example, a taste of "4.26" formats as "4.3" and reaches the star view
				// as 4.3f.
				viewHolder.kouWei_scoreItem.setMark(Float.parseFloat(formatter.format(Double.parseDouble(taste))));
				viewHolder.taiDu_scoreItem.setMark(Float.parseFloat(formatter.format(Double.parseDouble(attitude))));
				viewHolder.huanJing_scoreItem.setMark(Float.parseFloat(formatter.format(Double.parseDouble(environment))));
				// Status "0" gives the not-replied badge in white, and "1" gives the replied badge
				// in grey on its own background.
				if(statu.equals("0")){
					if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")) {
						viewHolder.tv_replyOrNot.setText("Reply");
					} else {
						viewHolder.tv_replyOrNot.setText("未回复");
					}
					viewHolder.tv_replyOrNot.setTextColor(Color.parseColor("#ffffff"));
					viewHolder.tv_replyOrNot.setBackgroundResource(R.drawable.epos_not_replay_background);
				}else if(statu.equals("1")){
					if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")) {
						viewHolder.tv_replyOrNot.setText("Replied");
					} else {
						viewHolder.tv_replyOrNot.setText("已回复");
					}
					viewHolder.tv_replyOrNot.setTextColor(Color.parseColor("#8c8881"));
					viewHolder.tv_replyOrNot.setBackgroundResource(R.drawable.epos_replied_background);
				}
			}

		}
		return convertView;
	}

	/**
	 * Holds the seven child views found at inflation for reuse on recycled rows.
	 */
	class ViewHolder {
		MyStyleTextView tv_waiterName;
		MyStyleTextView tv_comment;
		MyStyleTextView tv_tel;
		StarCustom kouWei_scoreItem;
		StarCustom taiDu_scoreItem;
		StarCustom huanJing_scoreItem;
		MyStyleTextView tv_replyOrNot;
	}
}
