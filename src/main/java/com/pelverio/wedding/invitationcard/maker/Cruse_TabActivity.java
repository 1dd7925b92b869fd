package com.pelverio.wedding.invitationcard.maker;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Picker host: tab "Card" runs Cruse_TabActivity_1 and tab "Frame" Cruse_TabActivity_2. A tab sets
 * this activity's result with the pick and finishes, which finishes this host too.
 */
public class Cruse_TabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("Card").setIndicator("Card")
				.setContent(new Intent(this, Cruse_TabActivity_1.class)));
		tabHost.addTab(tabHost.newTabSpec("Frame").setIndicator("Frame")
				.setContent(new Intent(this, Cruse_TabActivity_2.class)));
	}
}
