/*
 * Supplies rows for an Android list from a replaceable list of QueueInfo, each row showing queue
 * number, person count and wait time. setQueueList swaps the list and tells the list view to
 * redraw. getView inflates a row layout only when no recycled view is offered and caches its child
 * views in a ViewHolder stored as the row's tag, so recycled rows skip the lookups.
 */
package velrolin.myapplication.jiaohaoduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.jiaohaoduan.entity.QueueInfo;

public class QueueListAdapter extends BaseAdapter {
    private Context context;
    private List<QueueInfo> queueList;

    public QueueListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later edits to it appear only after another
     * notifyDataSetChanged.
     */
    public void setQueueList(List<QueueInfo> queueList) {
        this.queueList = queueList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return queueList!=null?queueList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return queueList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when entries above are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is built; otherwise the
        // holder saved in its tag is reused.
        if (view ==null){
            viewHolder=new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.jiaohao_allqueueinfo_item,null);
            viewHolder.tv_queueNumber= (MyStyleTextView) view.findViewById(R.id.tv_queueNumber);
            viewHolder.tv_personNum= (MyStyleTextView) view.findViewById(R.id.tv_personNum);
            viewHolder.tv_waitTime= (MyStyleTextView) view.findViewById(R.id.tv_waitTime);
            viewHolder.call_layout= (LinearLayout) view.findViewById(R.id.call_layout);
            viewHolder.repast_layout= (LinearLayout) view.findViewById(R.id.repast_layout);
            viewHolder.pass_layout= (LinearLayout) view.findViewById(R.id.pass_layout);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }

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
        LinearLayout call_layout;
        LinearLayout repast_layout;
        LinearLayout pass_layout;
    }
}
