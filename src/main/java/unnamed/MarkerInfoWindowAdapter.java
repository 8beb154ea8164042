/*
 * Info window adapter that reuses one inflated view for every marker and shows the marker's title
 * in white. Because getInfoWindow returns a view, that view replaces the whole default window, and
 * getInfoContents returns null.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private final View infoView;

	public MarkerInfoWindowAdapter(CListGMapView view) {
		this.infoView = view.getLayoutInflater().inflate(
				2130903105, null);
	}

	@Override
	public final View getInfoWindow(Marker marker) {
		String title = marker.getTitle();
		TextView titleUi = ((TextView) this.infoView.findViewById(R.id.name));
		// A null title shows empty text, which clears whatever the shared view held from the
		// previous marker.
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					titleText.length(), 0);
			titleUi.setText(titleText);
		} else {
			titleUi.setText("");
		}
		return this.infoView;
	}

	@Override
	public final View getInfoContents(Marker marker) {
		return null;
	}
}
