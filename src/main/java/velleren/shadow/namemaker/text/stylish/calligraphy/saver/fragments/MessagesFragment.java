/*
 * Pairs a text field with a send button. The fragment itself is the button's listener, and a click
 * turns the field's current text into a send intent bound to WhatsApp's package.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.saver.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

/**
 * MESSAGES tab: a message written here is sent on through WhatsApp.
 */
public class MessagesFragment extends Fragment implements View.OnClickListener {
    public EditText messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saver_messages, container, false);
        messageText = view.findViewById(R.id.edt_saver_message);
        view.findViewById(R.id.btn_saver_send).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limiting the intent to that package skips the chooser. If no activity there handles
        // ACTION_SEND, startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage("com.whatsapp");
        // The text is sent as typed; an empty field still sends an empty text.
        intent.putExtra(Intent.EXTRA_TEXT, messageText.getText().toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
