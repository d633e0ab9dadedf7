/*
 * Holds one track for the sound service: its URI, title, description, drawable id and sort order.
 * Items compare by order, so a list of them sorts ascending. SoundPlayService builds these from
 * playlist files and reads the title and description for its notification.
 */
package net.telvino.operator.services.SoundService;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SoundsServiceItem implements Comparable<SoundsServiceItem>{

    private Uri soundsUri;
    private String soundsTitle;
    private String soundsDescription;
    private int soundsDrawable;
    /**
     * Stays 0 until setOrder is called, so items without a stored order sort before any item with
     * a positive order.
     */
    private int order;
  
  
  private static final List<SoundsServiceItem> itemList = new ArrayList<>();
  
  public SoundsServiceItem(Uri soundsUri, String soundsTitle, String soundsDescription, int soundsDrawable) {
        this.soundsUri = soundsUri;
        this.soundsTitle = soundsTitle;
        this.soundsDescription = soundsDescription;
        this.soundsDrawable = soundsDrawable;
    }

    public Uri getSoundsUri() {
        return soundsUri;
    }

    public void setSoundsUri(Uri soundsUri) {
        this.soundsUri = soundsUri;
    }

    public String getSoundsTitle() {
        return soundsTitle;
    }

    public void setSoundsTitle(String soundsTitle) {
        this.soundsTitle = soundsTitle;
    }

    public String getSoundsDescription() {
        return soundsDescription;
    }

    public void setSoundsDescription(String soundsDescription) {
        this.soundsDescription = soundsDescription;
    }

    public int getSoundsDrawable() {
        return soundsDrawable;
    }

    public void setSoundsDrawable(int soundsDrawable) {
        this.soundsDrawable = soundsDrawable;
    }
  
  public int getOrder() {
    return order;
  }
  
  public void setOrder(int order) {
    this.order = order;
  }
  
  @Override
  public int compareTo(SoundsServiceItem item) {
    // The difference's sign gives the ordering: orders 1 and 4 give -3, so this item sorts first;
    // equal orders give 0.
    return this.getOrder() - item.getOrder();
  }
}
