/*
 * Shows the amount still to pay on the cash page. Each new view copies the checkout screen's
 * change label into a static label, which that screen rewrites whenever it recomputes the bill.
 */
package velrolin.myapplication.shouyinduan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velrolin.myapplication.R;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;

/**
 * The cash page of the checkout screen: the amount still to pay, which the other pages update.
 */
public class Fragment_cash extends Fragment {

    /**
     * Static so the checkout screen can write to it. It stays null until a first view is built, so
     * writers must check it.
     */
    public static TextView tv_totalPrice_right;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash, null);
        tv_totalPrice_right = (TextView) view.findViewById(R.id.tv_totalPrice_right);
        // Needs EPos_ShopInfoActivity.onCreate to have run first; before that tv_smallChange_left
        // is null.
        tv_totalPrice_right.setText(EPos_ShopInfoActivity.tv_smallChange_left.getText());
        return view;
    }
}
