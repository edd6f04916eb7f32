package velrolin.myapplication.shouyinduan.entity;

/**
 * One waiter in the waiter Gallery: a picture and the name in the current language.
 */
public class WaiterGalleryEntity {
    private int imageView;
    private String text;

    public int getImageView() {
        return imageView;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
