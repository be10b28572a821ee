/*
 * Inflates the message tab and wires its send button: each tap reads the current text and starts a
 * plain-text send intent limited to the com.whatsapp package, and shows a toast when no such app
 * can take it.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import meditor.videostatus.slideshow.photolyrical.R;

/**
 * The Message tab: a text field and a send button that hands the text to WhatsApp.
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saver_message_page, container, false);
        EditText text = view.findViewById(R.id.saver_message_text);
        // The text is read when the button is tapped, so an empty field still sends an empty
        // message.
        view.findViewById(R.id.saver_message_send).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // Setting the package skips the chooser and goes straight to that app; when it is not
            // installed, startActivity throws ActivityNotFoundException, which is caught below.
            send.setPackage("com.whatsapp");
            send.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            try {
                startActivity(send);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
