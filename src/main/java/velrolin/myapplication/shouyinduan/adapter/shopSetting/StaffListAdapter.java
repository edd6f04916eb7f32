/*
 * Feeds a list view with staff rows showing work number, name, role and mobile. setStaffList
 * supplies the list and triggers a redraw, and getView recycles rows through a ViewHolder tag. The
 * shown name follows StartActivity.language: "en" picks the English name field, "fr" the French
 * one, and any other value the default name.
 */
package velrolin.myapplication.shouyinduan.adapter.shopSetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.shopSetting.Staff;
import velrolin.myapplication.start.StartActivity;

/**
 * 服务员列表
 */
public class StaffListAdapter extends BaseAdapter {
	private Context context;
	private List<Staff> staffList;

	public StaffListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference and notifies attached views; getCount returns zero while
	 * it is null.
	 */
	public void setStaffList(List<Staff> staffList) {
		this.staffList = staffList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return staffList != null ? staffList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return staffList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up only when a row is first inflated; a recycled row returns its
		// holder through getTag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.epos_staff_adapter_item, null);
			viewHolder.tv_workNum = (MyStyleTextView) convertView.findViewById(R.id.tv_workNumber_staffItem);
			viewHolder.tv_name = (MyStyleTextView) convertView.findViewById(R.id.tv_name_staffItem);
			viewHolder.tv_post = (MyStyleTextView) convertView.findViewById(R.id.tv_post_staffItem);
			viewHolder.tv_mobile = (MyStyleTextView) convertView.findViewById(R.id.tv_mobile_staffItem);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (staffList != null) {
			Staff staff = staffList.get(position);
			if (staff != null) {
				viewHolder.tv_workNum.setText(staff.getWorknumber());
				// The language is read per row, so a change to StartActivity.language shows on the
				// next redraw.
				if(StartActivity.language.equals("en")) {
					viewHolder.tv_name.setText(staff.getEnpername());
				} else if(StartActivity.language.equals("fr")){
					viewHolder.tv_name.setText(staff.getFrpername());
				} else {
					viewHolder.tv_name.setText(staff.getPername());
				}
				viewHolder.tv_post.setText(staff.getRolename());
				viewHolder.tv_mobile.setText(staff.getMobile());
			}

		}
		return convertView;
	}
	/**
	 * Holds the four text views found at inflation for reuse on recycled rows.
	 */
	class ViewHolder {
		MyStyleTextView tv_workNum;
		MyStyleTextView tv_name;
		MyStyleTextView tv_post;
		MyStyleTextView tv_mobile;
	}
}
