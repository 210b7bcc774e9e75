/*
 * Lays out two date inputs, a start and an end, and keeps their values in startDate and endDate.
 * The constructor inflates the layout into this view, sets both hints, then calls loadDateRange.
 * That call attaches click listeners that receive this layout and their own input, and copies each
 * input's text into its field. An empty input falls back to today's date in yyyy-MM-dd.
 */
package com.renvavan.cncnews.custom;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SearchByTimeLayout extends LinearLayout {
    EditText inputView;
    private View rootView;
    DateChooser dateChooser = null;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Context context;
    final Calendar calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE);
    final DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
    private String startDate;
    private String endDate;
    private EditText startInput;
    private EditText endInput;

    public SearchByTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.searchbytimelayout, this);
        startInput = (EditText) rootView.findViewById(R.id.searchbytime_start);
        startInput.setHint(context.getString(R.string.hint_input_date));
        endInput = (EditText) rootView.findViewById(R.id.searchbytime_end);
        endInput.setHint(context.getString(R.string.hint_input_end_date));
        loadDateRange();
    }

    /**
     * Public so the range can be read again; each call replaces both click listeners with new ones
     * and refreshes startDate and endDate from the current text.
     */
    public void loadDateRange() {
        bindDateInputs(startInput, endInput);
    }

    private void bindDateInputs(EditText startDateInput, EditText endDateInput) {
        // A missing input skips its branch, leaving that field unchanged, which is null on the
        // first call.
        if (startDateInput != null) {
            startDateInput.setOnClickListener(new StartDateClickListener(this, startDateInput));
            String startText = startDateInput.getText().toString();
            // Only exactly empty text falls back; text made of spaces is stored as it is.
            if (!"".equals(startText)) {
                this.startDate = startText;
            }
            else
                this.startDate = AppUtils
                        .formatDate("yyyy-MM-dd", new Date());
        }

        if (endDateInput != null) {
            endDateInput.setOnClickListener(new EndDateClickListener(this, endDateInput));

            String endText = endDateInput.getText().toString();
            if (!"".equals(endText)) {
                this.endDate = endText;
            }
            else
                this.endDate = AppUtils
                        .formatDate("yyyy-MM-dd", new Date());
        }

    }

}
