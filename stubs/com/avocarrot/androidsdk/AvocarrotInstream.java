/* Stand-in for the Avocarrot ad service: wraps the adapter, shows no ads, passes positions through. */
package com.avocarrot.androidsdk;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;

public class AvocarrotInstream extends BaseAdapterDecorator {

    public AvocarrotInstream(BaseAdapter adapter, Activity activity, String apiKey, String placementId) {
        super(adapter);
    }

    public void setLogger(boolean enabled, String level) {
    }

    public void setSandbox(boolean sandbox) {
    }

    public void setFrequency(int first, int every) {
    }

    public void setLayout(int layout, int... viewIds) {
    }

    public void clear() {
    }

    public int getPosition(int position) {
        return position;
    }
}
