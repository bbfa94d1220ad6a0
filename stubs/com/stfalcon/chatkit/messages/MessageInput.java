package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

// Stand-in for ChatKit's MessageInput: a text field and a send button; send hands the text to the
// listener and clears the field when the listener accepts it.
public class MessageInput extends LinearLayout {
    final EditText input;
    InputListener listener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(v -> {
            if (listener != null && listener.onSubmit(input.getText())) input.setText("");
        });
        addView(send);
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }
}
