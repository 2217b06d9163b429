/*
 * Replacement, written for this project, for the feedback screen of the maker's library that no
 * registry serves: a message field and a send button that hands the typed text on to the user's
 * mail app, in the language and font that the app set in LibCGlobalVariables.
 */
package com.libojassoft.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.libojassoft.android.utils.LibCGlobalVariables;

public class LibActFeedbackToAstroSage extends Activity {
	private EditText etMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean hindi = LibCGlobalVariables.LIB_LANGUAGE_CODE == 1;
		etMessage = new EditText(this);
		etMessage.setHint(hindi ? "आपके सुझाव" : "Your feedback");
		etMessage.setTypeface(LibCGlobalVariables.SHOW_FONT_TYPE);
		Button btnSend = new Button(this);
		btnSend.setText(hindi ? "भेजें" : "Send");
		btnSend.setTypeface(LibCGlobalVariables.SHOW_FONT_TYPE);
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendFeedback();
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(etMessage);
		layout.addView(btnSend);
		setContentView(layout);
	}

	private void sendFeedback() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
		intent.putExtra(Intent.EXTRA_TEXT, etMessage.getText().toString());
		startActivity(Intent.createChooser(intent, "Send mail..."));
		finish();
	}
}
