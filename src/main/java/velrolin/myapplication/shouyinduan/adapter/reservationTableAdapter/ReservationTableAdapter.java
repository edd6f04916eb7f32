/*
 * Feeds a list view with reservation table rows. Each row shows the table number, a status label
 * and a person count, styled by the table's status code. setTableList supplies the list and
 * triggers a redraw, and getCount reports zero until then. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It then picks the background, colors and label text from the
 * status, with the wording taken from StartActivity.language on every call.
 */
package velrolin.myapplication.shouyinduan.adapter.reservationTableAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.reservationTable.ReservationTable;
import velrolin.myapplication.start.StartActivity;

public class ReservationTableAdapter extends BaseAdapter {
	private Context context;
	private List<ReservationTable> tableList;

	public ReservationTableAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference and asks attached views to redraw.
	 */
	public void setTableList(List<ReservationTable> tableList) {
		this.tableList = tableList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tableList != null ? tableList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tableList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so an id follows the slot, not the table, when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// With no recycled row, the layout is inflated and its child views are found once and
		// stored as the tag; a recycled row hands its holder back through getTag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.reservationtable_item, null);
			viewHolder.itemView = (RelativeLayout) convertView.findViewById(R.id.itemView_reservationTableItem);
			viewHolder.tv_tableName = (TextView) convertView.findViewById(R.id.tv_tableName_reservationTableItem);
			viewHolder.tv_status = (MyStyleTextView) convertView.findViewById(R.id.tv_status_reservationTableItem);
			viewHolder.tv_personNumber = (MyStyleTextView) convertView.findViewById(R.id.tv_personNumber_reservationTableItem);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (tableList != null) {
			ReservationTable reservationTable = tableList.get(position);
			String status = reservationTable.getStatus();
			viewHolder.tv_tableName.setText(reservationTable.getNumber());
			// Status "1" marks a locked table. The count gets a suffix with no space, so a person
			// count of 4 shows as 4Reserve in English or French. The opened background is used,
			// with all three texts in one light tone.
			if (status.equals("1")) {
				if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")) {
					viewHolder.tv_status.setText("Locked");
					viewHolder.tv_personNumber.setText(reservationTable.getPersonnum()+"Reserve");
				} else {
					viewHolder.tv_status.setText("已锁定");
					viewHolder.tv_personNumber.setText(reservationTable.getPersonnum()+"预定");
				}

				viewHolder.itemView.setBackgroundResource(R.drawable.alltaiwei_item_background_opened);
				viewHolder.tv_tableName.setTextColor(Color.parseColor("#fecc83"));
				viewHolder.tv_personNumber.setTextColor(Color.parseColor("#fecc83"));
				viewHolder.tv_status.setTextColor(Color.parseColor("#fecc83"));
			} else if (status.equals("0")) {
				if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")) {
					viewHolder.tv_status.setText("Open");
					viewHolder.tv_personNumber.setText(reservationTable.getPersonnum()+"PPL");
				} else {
					viewHolder.tv_status.setText("开台");
					viewHolder.tv_personNumber.setText(reservationTable.getPersonnum()+"人位");
				}
				viewHolder.itemView.setBackgroundResource(R.drawable.alltaiwei_item_background_notopen);
				viewHolder.tv_tableName.setTextColor(Color.parseColor("#ef763a"));
				viewHolder.tv_personNumber.setTextColor(Color.parseColor("#8c8881"));
				viewHolder.tv_status.setTextColor(Color.parseColor("#ef763a"));
			} else {
				// Any other status shows no status or count, and no background from a recycled row.
				viewHolder.tv_status.setText("");
				viewHolder.tv_personNumber.setText("");
				viewHolder.itemView.setBackgroundResource(0);
			}
		}
		return convertView;
	}

	/**
	 * Caches the four child views so rebinding a recycled row needs no lookups.
	 */
	class ViewHolder {
		RelativeLayout itemView;
		TextView tv_tableName;
		MyStyleTextView tv_status;
		MyStyleTextView tv_personNumber;
	}
}
