/*
 * Both buttons share one click handler: btnCreate starts the card editor, and any other click,
 * which here can only be btnMyCreation, starts the saved-cards screen.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: one button opens the card editor, the other the saved cards.
 */
public class Cruse_MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		findViewById(R.id.btnCreate).setOnClickListener(this);
		findViewById(R.id.btnMyCreation).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btnCreate) {
			startActivity(new Intent(this, Cruse_CardActivity.class));
		} else {
			startActivity(new Intent(this, Cruse_my_creation.class));
		}
	}
}
