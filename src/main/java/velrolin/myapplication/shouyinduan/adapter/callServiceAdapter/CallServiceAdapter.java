/*
 * Renders service-call requests as rows showing a table number, a name, the request text and a
 * status button. setServiceInfoList installs the list and redraws. getView binds each
 * CallServiceInfo, taking the button's wording from the global StartActivity.language and its
 * styling and enabled state from the status string.
 */
package velrolin.myapplication.shouyinduan.adapter.callServiceAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.callService.CallServiceInfo;
import velrolin.myapplication.start.StartActivity;

public class CallServiceAdapter extends BaseAdapter {
     private Context context;
     /**
      * Null until setServiceInfoList is called; getCount then reports 0.
      */
     private List<CallServiceInfo> serviceInfoList;

    public CallServiceAdapter(Context context) {
        this.context = context;
    }

    public void setServiceInfoList(List<CallServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return serviceInfoList != null ? serviceInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return serviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            // The four text views are looked up once and cached in the ViewHolder tag for reuse by
            // recycled rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_service_adapter_item,null);
            viewHolder.tv_tableName = (MyStyleTextView) convertView.findViewById(R.id.tv_tableName_serviceItem);
            viewHolder.tv_floor = (MyStyleTextView) convertView.findViewById(R.id.tv_floor_serviceItem);
            viewHolder.tv_serviceDemand = (MyStyleTextView) convertView.findViewById(R.id.tv_serviceDemand_serviceItem);
            viewHolder.tv_status = (MyStyleTextView) convertView.findViewById(R.id.tv_status_serviceItem);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (serviceInfoList != null){
            CallServiceInfo serviceInfo = serviceInfoList.get(position);
            viewHolder.tv_tableName.setText(serviceInfo.getNumber());
            // The view named for the floor shows the entry's name field.
            viewHolder.tv_floor.setText(serviceInfo.getName());
            // The request text is the content followed by the baner field, joined with no
            // separator.
            viewHolder.tv_serviceDemand.setText(serviceInfo.getContent() + serviceInfo.getBaner());
            String status = serviceInfo.getStatus();
            // Status "0" is an open request: the button reads Serve or 我来服务, gets the red
            // background and is enabled.
            if (status.equals("0")){
                // English wording is used for both en and fr; any other language value falls back
                // to the Chinese text.
                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                    viewHolder.tv_status.setText("Serve");
                } else {
                    viewHolder.tv_status.setText("我来服务");
                }
                viewHolder.tv_status.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_status.setBackgroundResource(R.drawable.red_backgroud_color);
                // Enabling here matters because a recycled row may have been disabled by a status
                // "1" entry.
                viewHolder.tv_status.setEnabled(true);
            }else if(status.equals("1")){
                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                    viewHolder.tv_status.setText("Serviced");
                } else {
                    viewHolder.tv_status.setText("已服务");
                }
                viewHolder.tv_status.setBackgroundResource(R.drawable.layout_background);
                viewHolder.tv_status.setTextColor(Color.parseColor("#8c8881"));
                viewHolder.tv_status.setEnabled(false);
            }
        }
        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_tableName;
        MyStyleTextView tv_floor;
        MyStyleTextView tv_serviceDemand;
        MyStyleTextView tv_status;
    }
}
