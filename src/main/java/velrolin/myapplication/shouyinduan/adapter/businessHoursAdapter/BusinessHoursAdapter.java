/*
 * Backs a list of selectable business-hour slots: setBusinessTimeList installs the list and
 * redraws, getView labels each BusinessTime and styles it by its isChecked flag, and tapping a row
 * clears every flag through resetBusinessHoursListViewItem before marking that row. The adapter
 * keeps the caller's list rather than a copy, so the flags it writes land in that list.
 */
package velrolin.myapplication.shouyinduan.adapter.businessHoursAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.businessTime.BusinessTime;

public class BusinessHoursAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setBusinessTimeList is called; getCount then returns 0.
     */
    private List<BusinessTime> businessTimeList;

    public BusinessHoursAdapter(Context context){
        this.context = context;
    }

    public void setBusinessTimeList(List<BusinessTime> businessTimeList) {
        this.businessTimeList = businessTimeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return businessTimeList != null ? businessTimeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return businessTimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            // The ViewHolder stored as the tag lets recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_businesshours_item,null);
            viewHolder = new ViewHolder();
            viewHolder.tv_businessHoursStr = (MyStyleTextView) convertView.findViewById(R.id.tv_businessHoursStr);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (businessTimeList != null){
            final BusinessTime businessTime = businessTimeList.get(position);
            if (businessTime != null){
                // The label is the slot's time string followed by the literal suffix 00分.
                viewHolder.tv_businessHoursStr.setText(businessTime.getTimeStr()+"00分");
            }
            int isChecked = businessTime.getIsChecked();
            // 0 gets the unselected colours and background, 1 the highlighted look of the chosen
            // slot.
            if (isChecked == 0){
                viewHolder.tv_businessHoursStr.setTextColor(Color.parseColor("#8c8881"));
                viewHolder.tv_businessHoursStr.setBackgroundResource(R.drawable.layout_background);
            }else if (isChecked == 1){
                viewHolder.tv_businessHoursStr.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_businessHoursStr.setBackgroundResource(R.drawable.alltaiwei_item_background_opened);
            }
            // Created on each bind so that it captures the BusinessTime now shown in this possibly
            // recycled row.
            viewHolder.tv_businessHoursStr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting this one leaves a single checked slot;
                    // notifyDataSetChanged then restyles all visible rows.
                    resetBusinessHoursListViewItem();
                    businessTime.setIsChecked(1);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_businessHoursStr;
    }

    /**
     * Does nothing when the list is null or empty.
     */
    private void resetBusinessHoursListViewItem() {
        if (businessTimeList != null && businessTimeList.size() > 0) {
            for (int i = 0; i < businessTimeList.size(); i++) {
                businessTimeList.get(i).setIsChecked(0);
            }
        }
    }
}
