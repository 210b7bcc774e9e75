/*
 * Shows search-result news items as list rows with a title, a reformatted time and an optional
 * thumbnail, backed by the inherited items list. Callers fill the list with addItems or empty it
 * with clear. getView recycles rows through ViewHolder tags and binds only SearhKeyword entries.
 * It loads thumbnails through App.displayImage and gives each one a red pressed-state background
 * built from its alpha mask. Every thumbnail also gets a PictureTouchListener, which leaves
 * touches unconsumed.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.pullondownload.adapter.PullListAdapter;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.DateUtils;

import java.util.Date;
import java.util.List;

public class PictureAdapter extends PullListAdapter {

	private LayoutInflater inflater = null; 
	Bitmap bitmap=null;
	boolean enabled=false;
	/**
	 * The Context is used only to get the LayoutInflater and to set the inherited context field.
	 */
	public PictureAdapter(Context pContext){
		inflater=(LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context=pContext;
	}
	public void clear(){
		items.clear();
		notifyDataSetChanged();
	}
	@Override
	public void addItems(List<Object> entities,boolean neednotifyChanged){
		items.addAll(entities);
		if(neednotifyChanged) notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position){
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift after clear or insertions.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A null convertView means a new row: inflate it, cache its four views in a ViewHolder and
		// store that holder as the tag; recycled rows read the holder back instead of searching
		// again.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.click_item, parent,false);
			holder=new ViewHolder();
			holder.titleView=(TextView)convertView.findViewById(R.id.textView_bt);
			holder.thumbView=(ImageView) convertView.findViewById(R.id.imageView_bt);
			holder.commentView=(TextView)convertView.findViewById(R.id.textView_pl);
			holder.dateView=(TextView)convertView.findViewById(R.id.textView_sj);
			holder.thumbView.setOnTouchListener(new PictureTouchListener(this));
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Entries of any other type are not bound, so a recycled row keeps whatever it showed
		// before.
		if(items!=null && items.size()>0 && items.get(position) instanceof SearhKeyword){
			SearhKeyword searhKeyword=(SearhKeyword)items.get(position);
			if(searhKeyword!=null){
				holder.titleView.setText(searhKeyword.getTitle());
				holder.commentView.setText(searhKeyword.getComment_num());
				// The comment count is set but the view is hidden, so the count never appears.
				holder.commentView.setVisibility(View.GONE);
				String dateStr =searhKeyword.getDate();
				// Parses the full date-time and re-emits only month, day, hour and minute; if
				// parsing throws, the raw string from the item is shown instead.
				try{
					Date date=DateUtils.parseDate(searhKeyword.getDate(), "yyyy-MM-dd HH:mm:ss");
					dateStr=DateUtils.formatMillis(date.getTime(), "MM月dd日 HH:mm");
				}catch (Exception ex) {
					// keep the unformatted date
				}
				holder.dateView.setText(dateStr);
				String imageUrl=searhKeyword.getImage_set().getImage_url();
				
				// A null or empty URL hides the thumbnail so the row collapses that space.
				if(!TextUtils.isEmpty(imageUrl)){
					holder.thumbView.setVisibility(View.VISIBLE);
					App.getInstance().displayImage(imageUrl, holder.thumbView,R.drawable.default_item_image);
					// Runs right after displayImage, so it works from whatever drawable the
					// ImageView holds at that moment.
					applyPressedHighlight(holder.thumbView);
				}else{
					holder.thumbView.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}
	/**
	 * extractAlpha keeps only the thumbnail's opacity. Drawing that with a red paint onto a bitmap
	 * of the drawable's intrinsic size gives a red silhouette of the image. The StateListDrawable
	 * shows that silhouette as the background only in the pressed state.
	 */
	private void applyPressedHighlight(final ImageView imageView){
		Paint p = new Paint();  
        p.setColor(Color.RED);  
        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();  
        Bitmap bitmap = bitmapDrawable.getBitmap();  
        Bitmap alphaBitmap = Bitmap.createBitmap(bitmapDrawable  
                .getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight(),  
                Bitmap.Config.ARGB_8888);  
        Canvas canvas = new Canvas(alphaBitmap);  
        bitmap = bitmap.extractAlpha();  
        canvas.drawBitmap(bitmap,0 , 0, p);  
        StateListDrawable stateListDrawable = new StateListDrawable();  
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(alphaBitmap));  
        imageView.setBackgroundDrawable(stateListDrawable); 
	}

}
