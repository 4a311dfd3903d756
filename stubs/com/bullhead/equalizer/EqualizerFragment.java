package com.bullhead.equalizer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.bullhead.equalizer's EqualizerFragment, which Maven Central does not serve: a
 * panel built for an audio session that shows the device's android.media.audiofx.Equalizer bands,
 * a slider each, and an optional back button that hands the press to its listener.
 */
public class EqualizerFragment extends Fragment {

    /** Told when the panel's back button is pressed. */
    public interface OnBackPressedListener {
        void onBackPressed();
    }

    private Equalizer equalizer;
    private OnBackPressedListener onBackPressedListener;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        onBackPressedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ColorStateList accent = ColorStateList.valueOf(args.getInt("accentColor"));
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.rgb(32, 32, 32));
        panel.setClickable(true);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        if (args.getBoolean("showBackButton")) {
            TextView back = label("Back");
            back.setOnClickListener(v -> {
                if (onBackPressedListener != null) onBackPressedListener.onBackPressed();
            });
            panel.addView(back);
        }
        equalizer = new Equalizer(0, args.getInt("audioSessionId"));
        equalizer.setEnabled(true);
        short min = equalizer.getBandLevelRange()[0];
        short[] levels = equalizer.getProperties().bandLevels;
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short index = band;
            panel.addView(label(equalizer.getCenterFreq(band) / 1000 + " Hz"));
            SeekBar slider = new SeekBar(requireContext());
            slider.setMax(equalizer.getBandLevelRange()[1] - min);
            slider.setProgress(levels[band] - min);
            slider.setProgressTintList(accent);
            slider.setThumbTintList(accent);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) equalizer.setBandLevel(index, (short) (progress + min));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(slider);
        }
        return panel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }

    private TextView label(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        return view;
    }

    /** Makes the panel for an audio session. */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setAudioSessionId(int audioSessionId) {
            args.putInt("audioSessionId", audioSessionId);
            return this;
        }

        public Builder setShowBackButton(boolean showBackButton) {
            args.putBoolean("showBackButton", showBackButton);
            return this;
        }

        public Builder setAccentColor(int accentColor) {
            args.putInt("accentColor", accentColor);
            return this;
        }

        public EqualizerFragment build() {
            EqualizerFragment fragment = new EqualizerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
