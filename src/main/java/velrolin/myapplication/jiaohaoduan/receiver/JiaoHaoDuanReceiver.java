/*
 * Refreshes the queue list shown by JiaoHaoDuanActivity each time a broadcast arrives. The filter
 * comes from the activity's static ischeck: 0 posts only the company id for the full queue, and 1
 * also posts the static queueNum as personnum. The reply, a JSON array, is parsed into QueueInfo
 * objects. onFinished then hands them to the activity's static adapter, or sets the adapter to
 * null and shows a short no-data dialog when nothing was parsed.
 */
package velrolin.myapplication.jiaohaoduan.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.GTServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.dialog.DialogUtil;
import velrolin.myapplication.jiaohaoduan.entity.QueueInfo;
import velrolin.myapplication.jiaohaoduan.ui.JiaoHaoDuanActivity;

public class JiaoHaoDuanReceiver extends BroadcastReceiver {
    private List<QueueInfo> list;
    private RequestParams params;
    private String queueNum;
    @Override
    public void onReceive(Context context, Intent intent) {
            //根据选择状态请求全部排队或按人数筛选的排队
            if(JiaoHaoDuanActivity.ischeck==0){
                params = new RequestParams(HttpContacts.URI_AllQUEUE);
                params.addBodyParameter("company_id",Text.jiaohao_company_id);
            }else if(JiaoHaoDuanActivity.ischeck==1){
                queueNum = JiaoHaoDuanActivity.queueNum;
                params = new RequestParams(HttpContacts.URI_SELECTQUEUE);
                    params.addBodyParameter("company_id",Text.jiaohao_company_id);
                params.addBodyParameter("personnum",queueNum);
            }
            x.http().post(params,  new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                   // clear empties the previous list object itself, not only this field, so
                   // anything still referencing it sees no entries.
                   if (list != null) {
                       list.clear();
                   }
                    list = new ArrayList<QueueInfo>();
                    /* JsonArray 方式解析 Json数据*/
                    try {
                        // If the reply is not an array, list stays empty; if an element lacks one
                        // of the five keys, parsing stops there and the entries already added
                        // stay, so a partial list is still shown.
                        JSONArray jsonArray = new JSONArray(result);
                        list=new ArrayList<QueueInfo>();
                        for(int i = 0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // The reply carries no mobile, so that field stays null.
                            QueueInfo q = new QueueInfo();
                            q.setQueueNumber(jsonObject.getString("queueNumber"));
                            q.setPersonNum(jsonObject.getString("personNum"));
                            q.setWaitTime(jsonObject.getString("waitTime"));
                            q.setArea(jsonObject.getString("area"));
                            q.setWaitperson(jsonObject.getString("waitperson"));
                            list.add(q);
                        }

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
                public void onFinished() {if(list != null && list.size()>0){
                    JiaoHaoDuanActivity.adapter.setQueueList(list);
                }
                 else {
                    // An empty or missing list sets the adapter's data to null before the dialog
                    // appears.
                    JiaoHaoDuanActivity.adapter.setQueueList(null);
                    noMdata();
                }
                }
            });
        }

    private void noMdata() {
        // The dialog is built on GTServiceManager.context, not on the receiver's context. That
        // context is no Activity, so the dialog takes an alert window, as the kitchen's message
        // dialog does.
        final Dialog dia = new Dialog(GTServiceManager.context,R.style.customDialog);
        dia.setContentView(R.layout.jiaohaoduan_nomdata_dialog);
        //去Dialog的黑暗背景
        Window mWindow = dia.getWindow();
        mWindow.setType(DialogUtil.ALERT_WINDOW);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.dimAmount = 0f;
        mWindow.setAttributes(lp);
        dia.show();
        //设置对话框的位置和大小
        WindowManager.LayoutParams params =dia.getWindow().getAttributes();
        params.x = -150;
        params.y=0;
        params.height = 120;
        params.width = 200;
        dia.getWindow().setAttributes(params);
        // A new Timer is created on each call; its thread calls dismiss 1000 ms later and ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dia.dismiss();
                timer.cancel();
            }
        },1000);

    }
}
