package com.caldania.net.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter for the query screens: each TableRow shows its cells side by side, each cell as
 * text at its own width.
 */
public class TableAdapter extends BaseAdapter
{
	private Context context;
	private List<TableRow> table;

	public TableAdapter(Context context, List<TableRow> table)
	{
		this.context = context;
		this.table = table;
	}
	public int getCount()
	{
		return table.size();
	}
	public Object getItem(int position)
	{
		return table.get(position);
	}
	public long getItemId(int position)
	{
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout row = new LinearLayout(context);
		for (TableCell cell : table.get(position).cells)
		{
			TextView text = new TextView(context);
			text.setText(cell.value);
			row.addView(text, new LinearLayout.LayoutParams(cell.width, cell.height));
		}
		return row;
	}
	public static class TableRow
	{
		private TableCell[] cells;

		public TableRow(TableCell[] cells)
		{
			this.cells = cells;
		}
	}
	/**
	 * The type the screens pass is not told apart: every cell shows its value as text.
	 */
	public static class TableCell
	{
		public String value;
		public int width;
		public int height;

		public TableCell(String value, int width, int height, int type)
		{
			this.value = value;
			this.width = width;
			this.height = height;
		}
	}
}
