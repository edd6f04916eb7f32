/*
 * Sends the current bill total with a customer's phone number and the company id to a points
 * endpoint. A waiting dialog is open while the request runs, and a result layout is shown for two
 * seconds after. The amount shown and sent is copied from the host activity's left total when the
 * view is built.
 */
package velrolin.myapplication.shouyinduan.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;

public class Fragment_credits extends Fragment implements View.OnClickListener{
    private EditText edt_phoneNumber_right_credits;
    private TextView tv_receivePoints;
    /**
     * Public and static so other classes can read or set it; onCreateView fills it from the host
     * activity's left total.
     */
    public static TextView tv_credits_right;
    private Dialog dialog;
    /**
     * Written by onSuccess and read by onFinished for the same request.
     */
    private String msg="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credits, null);
        initView(view);
        // Copied once, when the view is created.
        tv_credits_right.setText(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
        return view;
    }

    private void initView(View view) {
        tv_credits_right = (TextView) view.findViewById(R.id.tv_credits_right);
        edt_phoneNumber_right_credits = (EditText) view.findViewById(R.id.edt_phoneNumber_right_credits);
        edt_phoneNumber_right_credits.setTypeface(Text.tf);
        tv_receivePoints = (TextView) view.findViewById(R.id.tv_receivePoints);
        tv_receivePoints.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receivePoints:
                // Opened before the request and kept in dialog, which onFinished dismisses.
                showWaiterDialog();
                String mobile = edt_phoneNumber_right_credits.getText().toString();
                // The amount is sent as the displayed text, without parsing.
                String price = tv_credits_right.getText().toString();
                // Reset so that a failed request, which leaves msg unchanged, ends in the error
                // layout rather than repeating an earlier success.
                msg = "";
                RequestParams params = new RequestParams(HttpContacts.USESRINTEGRAL);
                params.addBodyParameter("mobile", mobile);
                params.addBodyParameter("price", price);
                params.addBodyParameter("company_id", Text.ePos_company_id);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            msg = object.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // The waiting dialog is closed first, before any result is shown.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The screen was left while the request ran.
                        if (getActivity() == null) {
                            return;
                        }
                        // Any reply other than "1", including a failed request or an unreadable
                        // body, shows the error layout. The phone field is cleared only on
                        // success.
                        if (msg.equals("1")) {
                            showDialogOther(R.layout.epos_credits_ok);
                            edt_phoneNumber_right_credits.setText("");
                        }else {
                            showDialogOther(R.layout.epos_credits_error);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Outside touches do not close it; onFinished closes it once the request ends.
     */
    public void showWaiterDialog() {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showDialogOther(int id) {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(id);
        dialog.show();
        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);
    }


}
