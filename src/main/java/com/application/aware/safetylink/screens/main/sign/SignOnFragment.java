/*
 * Screen for signing on, or for changing the sign-off time when opened in change mode. onCreate
 * takes the starting values from init and stores the working sign-off time in signPresenter, which
 * every later step reads back. The date and time picker dialogs report to onDateSet and onTimeSet,
 * and both lead into updatedTime, which validates, stores and shows the new time. Confirming sends
 * the time and the trimmed comments to signPresenter.signOn. onSignCompleted then either opens the
 * sign-on form screen or navigates back. RangeTimePickerDialog snaps the time spinners back
 * whenever a choice falls outside a window.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DialogResultListener;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.data.models.Communication;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentSignOnBinding;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Fragment to perform the SignOn from the Client
 */

public class SignOnFragment extends BaseSignFragment implements DialogResultListener,
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    /**
     * Argument key that turns on change mode. init(null) supplies the values, the button reads as
     * an update, and confirming needs a time different from the initial one.
     */
    public static final String KEY_CHANGE = "change";
    public static final String FROM_MAIN_CONTENT = "From_Main_Content";
    public static final String IS_NEED_UPDATE_SIGN_OFF = "Is_Need_Update_Sign_Off";
    /**
     * Argument key that carries the sign-off time in milliseconds to the picker dialog fragments.
     */
    private static final String TIME_TO_USE = "timeToUse";

    private FragmentSignOnBinding mBinding;

    /**
     * Sign-off time returned by init, kept so change mode can tell whether a different time was
     * picked. It stays 0 when arguments are present but KEY_CHANGE is not set.
     */
    private long initialSignOffTime = 0L;
    private boolean isChangeSignOffTime = false;
    /**
     * In change mode, confirming is refused until this is true. It becomes true when the presenter
     * already holds a time other than the initial one, or when updatedTime gets a different time.
     */
    private boolean isChangeSignOffTimeValid = false;
    private boolean isNeedUpdateSignOff = false;

    /**
     * Read from Options.EDIT_SHIFT_TIME. When init was not called it stays false, and onStart then
     * locks both the date and the time field.
     */
    private boolean allowEditSignOffTime;

    private Dialog_YesNoOK dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        boolean isFromMainContent = false;

        Bundle initializedParams = null;

        // With no arguments, init(true) runs. With arguments, init runs only in change mode, so a
        // bundle without KEY_CHANGE leaves the time, location and edit flag at their defaults.
        if (bundle != null) {
            if (bundle.getBoolean(KEY_CHANGE, false)) {
                isChangeSignOffTime = true;
                initializedParams = init(null);
            }
            isFromMainContent = bundle.getBoolean(FROM_MAIN_CONTENT, false);
            boolean isNeedUpdate = bundle.getBoolean(IS_NEED_UPDATE_SIGN_OFF, false);
            if (isNeedUpdate) {
                isNeedUpdateSignOff = true;
            }
        } else {
            initializedParams = init(true);
        }

        if (initializedParams != null) {
            initialSignOffTime = initializedParams.getLong(UserOptions.SIGN_OFF_TIME);
            // From here on the presenter holds the working sign-off time. onStart, the pickers,
            // onTimeSet and confirmSignOnClick all read it from there.
            signPresenter.setSignOffTimeMs(initialSignOffTime);
            manualLocation = initializedParams.getString(UserOptions.MANUAL_LOCATION);
            allowEditSignOffTime = initializedParams.getBoolean(Options.EDIT_SHIFT_TIME);
        }

        signPresenter.trackScreen(isFromMainContent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSignOnBinding.inflate(inflater, container, false);
        mBinding.signonManualLocation.setText(manualLocation);

        if (isChangeSignOffTime) {
            mBinding.signonConfirmButton.setText(getString(R.string.signOff_time_update));
            // Recomputed each time the view is created. A positive initial time equal to the
            // presenter's time means nothing has changed yet.
            isChangeSignOffTimeValid = initialSignOffTime > 0 && initialSignOffTime != signPresenter.getSignOffTimeMs();
        } else {
            mBinding.signonConfirmButton.setText(signPresenter.is10CodesAvailable() ? MONITOR_CENTER_STATE.ON.code10Text : getString(R.string.signOn_button));
        }

        // The counter and the appended LengthFilter both use 400, so typed or pasted text is cut
        // to the length the counter shows.
        mBinding.commentsLayout.setCounterMaxLength(400);
        mBinding.signOffAlert.setVisibility(isNeedUpdateSignOff ? View.VISIBLE : View.GONE);

        // The existing filters are copied into a longer array so that the ones already on the view
        // are kept alongside the length limit.
        InputFilter[] currentFilters = mBinding.signonComments.getFilters();
        InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
        System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
        newFilters[currentFilters.length] = new InputFilter.LengthFilter(400);
        mBinding.signonComments.setFilters(newFilters);

        setupListeners();

        return mBinding.getRoot();
    }

    private void setupListeners() {
        mBinding.signonConfirmButton.setOnClickListener(this::confirmSignOnClick);
        mBinding.signonCloseButton.setOnClickListener(this::closeSignOnScreenClick);
        mBinding.signonSignoffDate.setOnClickListener(this::showDatePickerDialog);
        mBinding.signonSignoffTime.setOnClickListener(this::showTimePickerDialog);
        mBinding.manualLocationChosedLayout.setOnClickListener(this::chooseLocation);

        // Hides the keyboard when the comments field loses focus.
        mBinding.signonComments.setOnFocusChangeListener((view, isFocused) -> {
            if (!isFocused) {
                final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshed on every start from the presenter, so the fields show the stored time even if
        // it changed while the screen was stopped.
        long signOffTimeMs = signPresenter.getSignOffTimeMs();
        mBinding.signonSignoffDate.setText(UtilitiesTime.formatDate(signOffTimeMs, getActivity()));
        mBinding.signonSignoffTime.setText(UtilitiesTime.formatTime(signOffTimeMs, false, getActivity()));
        mBinding.signonSignoffLayout.setHint(MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(signPresenter.is10CodesAvailable()));

        // The fields are only ever disabled in this class, so the flag read in onCreate decides
        // for the fragment's lifetime.
        if (!allowEditSignOffTime) {
            mBinding.signonSignoffDate.setClickable(false);
            mBinding.signonSignoffDate.setEnabled(false);
            mBinding.signonSignoffTime.setClickable(false);
            mBinding.signonSignoffTime.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not held. Nothing that touches mBinding may run after
        // this point.
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        // Dismisses a pending error dialog before the fragment goes away.
        Utils.cancelDialogs(dialog);
        super.onDestroy();
    }

    private void confirmSignOnClick(View view) {
        // In change mode an unchanged time is refused with a snack bar, and nothing is sent.
        if (isChangeSignOffTime && !isChangeSignOffTimeValid) {
            tryToDisplaySnackBar(String.format(getString(R.string.signOff_time_not_changed_template),
                            MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(signPresenter.is10CodesAvailable())),
                    getResources().getDimension(R.dimen.sign_screen_bottom_snackbar_padding)
            );
            return;
        }

        Bundle data = new Bundle();

        data.putLong(UserOptions.SIGN_OFF_TIME, signPresenter.getSignOffTimeMs());
        // A null text becomes an empty string before trimming.
        data.putString(UserOptions.COMMENTS, Objects.toString(mBinding.signonComments.getText(), "").trim());

        signPresenter.signOn(data, getActivity());
    }

    @Override
    public void showInputError(String property, String message) {
        // Only errors for the sign-off time are shown; errors for any other property are dropped.
        if (UserOptions.SIGN_OFF_TIME.equals(property)) {
            mBinding.signonSignoffLayout.setError(message);
        }
    }

    private void closeSignOnScreenClick(View view) {
        closeSignScreen();

        signPresenter.trackCloseButton();
    }

    @Override
    public void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE aloneActionType, String errMessage) {
        // The attachment check is done here, and the context is checked again inside the posted
        // block, because the fragment can detach before the block runs on the UI thread.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (getContext() != null) {
                dialog = new Dialog_YesNoOK(SignOnFragment.this, getContext());
                // Shown as an OK dialog with id 1, with this fragment as the listener, so the
                // answer comes back to onDialogResult.
                dialog.adviseUser(String.format(getString(R.string.send_request_error),
                                Utils.getAloneActionTypeText(aloneActionType, signPresenter.is10CodesAvailable())),
                        errMessage, Dialog_YesNoOK.DialogType.OK, 1, null);
            }
        });
    }

    @Override
    public void onDialogResult(int buttonSelected, int id, Context context, CalAMP_Constants.ALONE_ACTION_TYPE aloneActionType) {
        // The pending send is cancelled whichever button was pressed.
        signPresenter.cancelSendMessage();

        // A Yes retries the sign-on with the same form values after the pending send has been
        // cancelled.
        if (buttonSelected == Dialog_YesNoOK.YES_CLICKED) {
            confirmSignOnClick(null);
        }

        // dialog is the one created in showDialogWithResult.
        dialog.cancel();
    }

    /**
     * Common end point of both pickers. An invalid time is still stored and shown, and only the
     * error text on the layout flags it. Confirming does not re-check it here.
     */
    public void updatedTime(long time) {
        boolean isValidTime = signPresenter.isValidTime(time);
        if (!isValidTime) {
            showInputError(UserOptions.SIGN_OFF_TIME, String.format(getString(R.string.time_incorrect_template),
                    MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(signPresenter.is10CodesAvailable())));
        } else {
            mBinding.signonSignoffLayout.setError(null);
        }
        // Any time different from the initial one unlocks confirming in change mode.
        if (isChangeSignOffTime && initialSignOffTime != time) {
            isChangeSignOffTimeValid = true;
        }

        signPresenter.setSignOffTimeMs(time);
        mBinding.signonSignoffDate.setText(UtilitiesTime.formatDate(time, getActivity()));
        mBinding.signonSignoffTime.setText(UtilitiesTime.formatTime(time, false, getActivity()));
    }

    /**
     * The picker opens on the presenter's current sign-off time and reports back to onDateSet.
     */
    private void showDatePickerDialog(View v) {
        if (getActivity() != null) {
            DatePickerFragment newFragment = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putLong(TIME_TO_USE, signPresenter.getSignOffTimeMs());
            newFragment.setArguments(bundle);
            newFragment.setCallback(this);
            newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
        }
    }

    /**
     * The picker opens on the presenter's current sign-off time and reports back to onTimeSet.
     */
    private void showTimePickerDialog(View v) {
        if (getActivity() != null) {
            TimePickerFragment newFragment = new TimePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putLong(TIME_TO_USE, signPresenter.getSignOffTimeMs());
            newFragment.setArguments(bundle);
            newFragment.setCallback(this);
            newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
        }
    }

    /**
     * Hands the current location text to the base class's chooseLocation(String).
     */
    private void chooseLocation(View v) {
        chooseLocation(mBinding.signonManualLocation.getText().toString());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar currentSignOffTime = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();

        // A day later than today gets now minus 60 s and any other day gets now plus 60 s, and
        // only the hour and minute are kept. For example, at 10:00:30 picking today gives 10:01,
        // and picking tomorrow gives 09:59. The picked date at the present time of day is compared
        // with now, so tomorrow counts as later also at the end of a month or year.
        currentSignOffTime.set(year, month, dayOfMonth);
        if (currentSignOffTime.after(currentTime)) {
            currentTime.setTimeInMillis(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(60));
        } else {
            currentTime.setTimeInMillis(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60));
        }
        // Only year, month, day, hour and minute are set. Seconds and milliseconds keep the values
        // they had when Calendar.getInstance ran.
        currentSignOffTime.set(year, month, dayOfMonth, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE));

        updatedTime(currentSignOffTime.getTimeInMillis());
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The date and seconds of the stored time are kept, and only the hour and minute change.
        // For example, a stored time of the 5th at 10:01:30 with 14:15 picked gives the 5th at
        // 14:15:30.
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(signPresenter.getSignOffTimeMs());
        currentTime.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), hour, minute);

        updatedTime(currentTime.getTimeInMillis());
    }

    /**
     * Only a sign-on outside change mode, where the user's communication settings hold a non-empty
     * sign-on URL, opens the form screen. Every other case, including a missing config or
     * communication, navigates back.
     */
    @Override
    public void onSignCompleted(Double lat, Double lon) {
        final String userName = userSharedPreferences.getString(UserOptions.USER_LOGIN, "");
        boolean isOpenSignOnForm = false;
        if (!isChangeSignOffTime && userName != null) {
            Configuration config = configurationRepository.getUserConfig(userName);
            if (config != null) {
                Communication communication = config.getCommunication();
                if (communication != null) {
                    String signOnFormUrl = communication.getSignOnURL();
                    if (signOnFormUrl != null && !signOnFormUrl.isEmpty()) {
                        // Without a local profile the URL is passed on unformatted, without the
                        // user, location or profile parameters.
                        Profile userProfile = profileRepository.getLocalProfile(userName);
                        if (userProfile != null) {
                            signOnFormUrl = Utils.getUrlFormattedWithParameters(userName, signOnFormUrl, userProfile, lat, lon);
                        }
                        // SignOnFormActivity receives the URL in the "url" extra.
                        Intent startIntent = new Intent(getContext(), SignOnFormActivity.class);
                        startIntent.putExtra("url", signOnFormUrl);
                        startActivity(startIntent);

                        // The host activity is finished, so leaving the form does not come back to
                        // this screen.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                        isOpenSignOnForm = true;
                    }
                }
            }
        }

        if (!isOpenSignOnForm) {
            navigateBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 that is OK and has data replaces manualLocation. The text
        // field only shows it the next time the view is created.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            manualLocation = data.getStringExtra(ManualLocationFragment.EXTRA_LOCATION_ADDED);
        }
    }

    /**
     * Date picker dialog that opens on the passed time and limits choices to the range from now to
     * 24 hours ahead, that is, today and tomorrow.
     */
    public static class DatePickerFragment extends DialogFragment {
        private DatePickerDialog.OnDateSetListener callback;

        public void setCallback(DatePickerDialog.OnDateSetListener callback) {
            this.callback = callback;
        }

        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Without arguments the time is 0, the epoch; the min and max dates then bound what
            // can be picked.
            long timeToUse = 0;
            if (getArguments() != null) {
                timeToUse = getArguments().getLong(TIME_TO_USE, 0);
            }

            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeToUse);

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), callback, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(System.currentTimeMillis());
            datePicker.setMaxDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));

            return datePickerDialog;
        }
    }

    /**
     * Time picker dialog in 24-hour view that opens on the passed sign-off time and keeps choices
     * between now and 24 hours ahead, judged on the sign-off date.
     */
    public static class TimePickerFragment extends DialogFragment {
        private TimePickerDialog.OnTimeSetListener callback;

        public void setCallback(TimePickerDialog.OnTimeSetListener callback) {
            this.callback = callback;
        }

        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            long timeToUse = 0;
            if (getArguments() != null) {
                timeToUse = getArguments().getLong(TIME_TO_USE, 0);
            }

            // Use the given sign-off time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeToUse);

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            RangeTimePickerDialog rangeTimePickerDialog =
                    new RangeTimePickerDialog(getActivity(), callback, hour, minute, timeToUse, true);
            // Both bounds are taken from the clock when the dialog is built, so the window does
            // not move while the dialog stays open.
            rangeTimePickerDialog.setMinTime(System.currentTimeMillis());
            rangeTimePickerDialog.setMaxTime(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));

            return rangeTimePickerDialog;
        }
    }

    /**
     * Time picker dialog that rejects any hour and minute whose time, on the fixed sign-off date,
     * falls outside the range from minTime to maxTime, and reverts the spinners to the last
     * accepted values.
     */
    public static class RangeTimePickerDialog extends TimePickerDialog {
        /**
         * Supplies the year, month and day on which every spinner choice is judged, so a choice is
         * never moved to the next day.
         */
        private final long currentSignOffTime;
        private int currentHour;
        private int currentMinute;
        /**
         * Both bounds are 0 until their setters run, and in that state practically every change is
         * rejected, so setMinTime and setMaxTime must be called before the user interacts.
         */
        private long minTime = 0;
        private long maxTime = 0;

        RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, long signOffTime, boolean is24HourView) {
            super(context, callBack, hourOfDay, minute, is24HourView);
            this.currentHour = hourOfDay;
            this.currentMinute = minute;
            currentSignOffTime = signOffTime;

            // The superclass keeps its TimePicker in the private field mTimePicker, read here by
            // reflection, and this dialog is set as its change listener so onTimeChanged sees
            // every change. If this fails, the error is logged and reported, and the dialog works
            // without range checks.
            try {
                Field mTimePickerField = null;
                Class<?> mClass = this.getClass().getSuperclass();
                if (mClass != null) {
                    mTimePickerField = mClass.getDeclaredField("mTimePicker");
                    mTimePickerField.setAccessible(true);
                    TimePicker mTimePicker = (TimePicker) mTimePickerField.get(this);
                    if (mTimePicker != null) {
                        mTimePicker.setOnTimeChangedListener(this);
                    }
                }

            } catch (Exception e) {
                Timber.tag("SigOnFragment").e(e, "Error during instancing of TimePicker");
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        void setMinTime(long minTime) {
            this.minTime = minTime;
        }

        void setMaxTime(long maxTime) {
            this.maxTime = maxTime;
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            super.onTimeChanged(view, hourOfDay, minute);
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(currentSignOffTime);
            currentTime.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
            boolean validTime = (currentTime.getTimeInMillis() >= minTime
                    && currentTime.getTimeInMillis() <= maxTime);
            if (validTime) {
                currentHour = hourOfDay;
                currentMinute = minute;
            }
            // Runs on every change. It applies the new values when accepted and otherwise puts the
            // spinners back to the previous ones.
            updateTime(currentHour, currentMinute);
        }
    }
}
