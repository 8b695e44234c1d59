/*
 * RelativeLayout header that keeps its own visibility value. setVisibility records the requested
 * value and applies it to the view only while visibilityLocked is false, and getVisibility returns
 * the recorded value. Whether it intercepts touches depends on isFloating.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
	private int scrollRange;
	private boolean intercepting, isVertical, isFloating;
	/**
	 * Holds the last requested visibility, which can differ from the view's applied state while
	 * visibility is locked.
	 */
	private int visibility = VISIBLE;
	private boolean visibilityLocked = false;
	private int headerHeight;


	public RecyclerViewHeader(Context context) {
		super(context);
	}

	public RecyclerViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private int getOffset(){
		throw null;
	}

	/**
	 * Final, so subclasses cannot separate this getter from the recorded value.
	 */
	@Override public final int getVisibility(){
		return visibility;
	}

	@Override public boolean onInterceptTouchEvent(MotionEvent ev){
		if(isFloating){
			intercepting=getOffset()>0;
		}else{
			// A header that is not floating never intercepts by itself and leaves the decision to
			// RelativeLayout.
			intercepting=false;
		}

		return intercepting||super.onInterceptTouchEvent(ev);
	}

	@Override protected final void onLayout(boolean changed, int left, int top, final int right, final int bottom){
		super.onLayout(changed, left, top, right, bottom);
		if(changed&&isFloating){
			int topMargin=0;
			if(getLayoutParams() instanceof MarginLayoutParams){
				MarginLayoutParams mp=(MarginLayoutParams)getLayoutParams();
				// Despite its name, topMargin holds the top and bottom margins added together.
				topMargin=mp.topMargin+mp.bottomMargin;
			}
			// A layout height of 0 leaves headerHeight at its previous value.
			if(getLayoutParams().height!=0){
				headerHeight=getHeight()+topMargin;
			}
			getHeight();
			getWidth();
			throw null;
		}
	}

	@Override public boolean onTouchEvent(MotionEvent e){
		if(intercepting){
			final int offset=getOffset(),path=scrollRange-offset;
			final int y=isVertical?path:0,x=isVertical?0:path;
			MotionEvent event=MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), e.getX()-x, e.getY()-y, e.getMetaState());
			throw null;
		}else{
			return super.onTouchEvent(e);
		}
	}

	public void setHeight(int height){
		// Writes the params in place without requesting layout, so the new height applies at the
		// next layout pass.
		getLayoutParams().height=height;
	}

	@Override public final void setVisibility(int visibility){
		this.visibility=visibility;
		if(!visibilityLocked){
			super.setVisibility(visibility);
		}
	}
}
