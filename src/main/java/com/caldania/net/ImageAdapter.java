/*
 * Supplies a grid with twelve cells, each pairing a drawable from one array with a string resource
 * from a parallel array at the same index. getView inflates the cell layout only when no recycled
 * view is given, caches its image and text views in a holder stored as the view's tag, and refills
 * both on every call, so reused cells never keep stale content.
 */
package com.caldania.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelor.anxin.R;

public class ImageAdapter extends BaseAdapter
{
	private Context mContext;
	private LayoutInflater inflater;

	public ImageAdapter(Context c)
	{
		mContext = c;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Parallel to mFunctionName: index i in both arrays forms one cell, so both arrays must keep
	 * the same length and order, while getCount reads only this array's length.
	 */
	private Integer[] mFunctionPics = {
			R.drawable.tzt_4203,
			R.drawable.tzt_4206,
			R.drawable.tzt_4208,
			R.drawable.tzt_4201,
			R.drawable.tzt_4209,
			R.drawable.tzt_1107,
			R.drawable.tzt_1206,
			R.drawable.tzt_2107,
			R.drawable.tzt_1200,
			R.drawable.tzt_4210,
			R.drawable.tzt_4201,
			R.drawable.tzt_2515
	};
	private Integer[] mFunctionName = {
			R.string.phone_tools_box_name1,
			R.string.phone_tools_box_name2,
			R.string.phone_tools_box_name3,
			R.string.phone_tools_box_name5,
			R.string.phone_tools_box_name6,
			R.string.phone_tools_box_name4,
			R.string.phone_tools_box_name7,
			R.string.phone_tools_box_name8,
			R.string.phone_tools_box_name9,
			R.string.phone_tools_box_name10,
			R.string.phone_tools_box_name11,
			R.string.phone_tools_box_name12
	};
	public int getCount()
	{
		return mFunctionPics.length;
	}
	public Object getItem(int position)
	{
		// The item is the position itself, not a resource id; getItemId returns the same value.
		return position;
	}
	public long getItemId(int position)
	{
		return position;
	}
	public View getView(int position, View view, ViewGroup viewGroup)
	{
		GirdTemp temp = null;
		if (view == null)
		{
			view = inflater.inflate(R.layout.grid_item, null);
			temp = new GirdTemp();
			temp.phone_function_pic = (ImageView) view
					.findViewById(R.id.function_view);
			temp.phone_function_name = (TextView) view
					.findViewById(R.id.function_name);
			view.setTag(temp);
		}
		else
		{
			// A recycled view always carries the holder attached when it was first inflated above.
			temp = (GirdTemp) view.getTag();
		}
		// position runs from 0 to getCount()-1 and indexes both arrays directly, so a shorter name
		// array would throw here.
		temp.phone_function_pic.setImageResource(mFunctionPics[position]);
		temp.phone_function_name.setText(mFunctionName[position]);
		return view;
	}
	private class GirdTemp
	{
		ImageView phone_function_pic;
		TextView phone_function_name;
	}
}
