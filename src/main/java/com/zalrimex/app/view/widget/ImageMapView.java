/*
 * Keeps a list of areas and routes touches to it. On ACTION_DOWN the view claims the gesture when
 * the touch lands in an area; on ACTION_UP it finds the first area that contains the lift point
 * and passes it to the listener. Areas are checked in the order they were added, so where two
 * overlap, the earlier one wins. Touches outside every area fall through to the normal image view
 * handling.
 */
package com.zalrimex.app.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image with clickable areas (hot spots). A tap inside an area calls the area listener with
 * that area; the areas are given in view pixels.
 */
public class ImageMapView extends AppCompatImageView {

    /** A clickable part of the image and the link it opens. */
    public interface Area {
        boolean contains(float x, float y);

        String link();
    }

    public interface OnAreaClickListener {
        void onAreaClick(ImageMapView view, Area area);
    }

    /** A rectangular area. */
    public static class Hotspot implements Area {
        private final int index;
        private final String link;
        private final float left;
        private final float top;
        private final float right;
        private final float bottom;

        public Hotspot(int index, String link, float left, float top, float right, float bottom) {
            this.index = index;
            this.link = link;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean contains(float x, float y) {
            // Bounds are half-open: the left and top edges count as inside, the right and bottom
            // edges do not. A tap at x=100 therefore matches only one of two hotspots that share
            // the edge at 100.
            return x >= left && x < right && y >= top && y < bottom;
        }

        @Override
        public String link() {
            return link;
        }
    }

    /**
     * Order matters because findArea returns the first match. getAreas hands out this live list,
     * so callers can change the areas through it.
     */
    private final List<Area> areas = new ArrayList<>();
    private OnAreaClickListener onAreaClickListener;
    private int mapWidth;
    private int mapHeight;

    public ImageMapView(Context context) {
        super(context);
    }

    public ImageMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void addArea(Area area) {
        areas.add(area);
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.onAreaClickListener = listener;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public void setMapWidth(int mapWidth) {
        this.mapWidth = mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public void setMapHeight(int mapHeight) {
        this.mapHeight = mapHeight;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for a DOWN inside an area makes the view receive the MOVE and UP events
        // that follow. Outside any area, the image view's own handling decides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return findArea(event.getX(), event.getY()) != null || super.onTouchEvent(event);
        }
        // The UP is tested at the lift point, not at the down point. A press that starts in one
        // area and lifts in another reports the second area.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Area area = findArea(event.getX(), event.getY());
            if (area != null) {
                if (onAreaClickListener != null) {
                    onAreaClickListener.onAreaClick(this, area);
                }
                // The event is consumed even with no listener, so super's click handling does not
                // also run for a tap on an area.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns null when the list is empty or no area contains the point.
     */
    private Area findArea(float x, float y) {
        for (Area area : areas) {
            if (area.contains(x, y)) {
                return area;
            }
        }
        return null;
    }
}
