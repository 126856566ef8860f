/*
 * Extends the library seek-bar preference with a minus and a plus image button in its row. Each
 * bind attaches a DecrementClickListener and an IncrementClickListener that receive this
 * preference. The constructors only forward to SeekBarPreference, and the two-argument one passes
 * the platform preferenceStyle attribute.
 */
package com.abc.barra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SeekBarPreference;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;

public class PreferenciaSeekBarMasMenos extends SeekBarPreference {
    public PreferenciaSeekBarMasMenos(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public PreferenciaSeekBarMasMenos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public PreferenciaSeekBarMasMenos(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceStyle);
    }

    public PreferenciaSeekBarMasMenos(Context context)
    {
        super(context);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The row layout must contain views with the ids menos and más; without them, findViewById
        // returns null and setOnClickListener throws.
        final ImageButton menos = (ImageButton) holder.findViewById(com.abc.barra.R.id.menos);
        final ImageButton más = (ImageButton) holder.findViewById(com.abc.barra.R.id.más);

        // Listeners are set again on every bind, because a recycled row may belong to another
        // preference.
        menos.setOnClickListener(new DecrementClickListener(this));
        más.setOnClickListener(new IncrementClickListener(this));
    }


}
