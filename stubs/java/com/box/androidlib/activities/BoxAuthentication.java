package com.box.androidlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.box.androidlib.a_2;

/**
 * Stand-in for the Box library's sign-in screen: an e-mail and password form that accepts only
 * the account in the store's account file. Result 1 carries "AUTH_TOKEN"; leaving it gives 2
 * (cancelled).
 */
public class BoxAuthentication extends Activity implements View.OnClickListener {
	private EditText email;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(2);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		email = new EditText(this);
		email.setHint("E-mail");
		layout.addView(email);
		password = new EditText(this);
		password.setHint("Password");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(password);
		Button signIn = new Button(this);
		signIn.setText("Sign in");
		signIn.setOnClickListener(this);
		layout.addView(signIn);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		String token = a_2.signIn(email.getText().toString(), password.getText().toString());
		if (token == null) {
			password.setError("Wrong e-mail or password");
			return;
		}
		setResult(1, new Intent().putExtra("AUTH_TOKEN", token));
		finish();
	}
}
