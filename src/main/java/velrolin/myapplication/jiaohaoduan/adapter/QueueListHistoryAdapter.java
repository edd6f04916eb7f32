/*
 * Feeds an Android list with QueueInfo rows using the history item layout, showing queue number,
 * person count and wait time. setQueueList replaces the list and notifies the view. getView
 * inflates a row once and reuses its ViewHolder through the view tag.
 */
package velrolin.myapplication.jiaohaoduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.jiaohaoduan.entity.QueueInfo;

public class QueueListHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<QueueInfo> queueList;

    public QueueListHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setQueueList(List<QueueInfo> queueList) {
        this.queueList = queueList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so nothing is drawn before setQueueList is called.
        return queueList!=null?queueList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return queueList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow positions, so an entry's id changes when rows above it are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row pays for inflation and findViewById; recycled rows reuse the holder
        // from the tag.
        if (view ==null){
            viewHolder=new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.jiaohao_allqueuehistoryinfo_item,null);
            viewHolder.tv_queueNumber= (MyStyleTextView) view.findViewById(R.id.tv_queueNumber);
            viewHolder.tv_personNum= (MyStyleTextView) view.findViewById(R.id.tv_personNum);
            viewHolder.tv_waitTime= (MyStyleTextView) view.findViewById(R.id.tv_waitTime);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }

        // The list view asks only for positions below getCount, so this lookup stays in range
        // while every change to the list is followed by a notify.
        QueueInfo queueInfo = queueList.get(i);
        viewHolder.tv_queueNumber.setText(queueInfo.getQueueNumber());
        viewHolder.tv_personNum.setText(queueInfo.getPersonNum());
        viewHolder.tv_waitTime.setText(queueInfo.getWaitTime());

        return view;
    }
    class ViewHolder{
        MyStyleTextView tv_queueNumber;
        MyStyleTextView tv_personNum;
        MyStyleTextView tv_waitTime;
    }
}
