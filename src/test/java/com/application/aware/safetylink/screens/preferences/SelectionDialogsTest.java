/*
 * Shows both value-selection dialogs in a bare AppCompatActivity and checks what each hands to its
 * callback. show starts each dialog with "2 hours" selected and with a callback that appends to
 * chosen, so chosen lists every value handed on.
 */
package com.application.aware.safetylink.screens.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanneza.android.lanneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectionDialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> chosen = new ArrayList<>();

    private AlertDialog show(SelectablePreferenceDialog dialog) {
        // The chained call sets the current value and callback before showing, and idling runs the
        // fragment transaction so getDialog is not null.
        dialog.init("2 hours", chosen::add).show(activity.getSupportFragmentManager(), null);
        PreferencesTest.idle();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void theRefreshableDialogWaitsForItsValuesThenHandsOnTheChosenOne() {
        RefreshableSelectablePreferenceDialog dialog = new RefreshableSelectablePreferenceDialog();
        AlertDialog shown = show(dialog);
        RecyclerView list = shown.findViewById(R.id.available_values_list);
        // Until values arrive, the positive button is off, the progress view shows and the list is
        // hidden.
        assertFalse(shown.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Values set after showing must enable the button, hide the progress and fill the list
        // once the looper has run.
        dialog.setSelectableValues(Arrays.asList("2 hours", "4 hours"));
        PreferencesTest.idle();
        assertTrue(shown.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.progress).getVisibility());
        assertEquals(Arrays.asList("2 hours", "4 hours"), PreferencesTest.rows(list));
        // Clicking the second row selects "4 hours" in place of the initial "2 hours" before the
        // positive button is pressed.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PreferencesTest.idle();
        assertEquals(Arrays.asList("4 hours"), chosen);
    }

    @Test
    public void thePlainDialogListsItsValuesAndKeepsTheSelectedOneUntilAnotherIsPicked() {
        SelectablePreferenceDialog dialog = new SelectablePreferenceDialog();
        // This dialog receives its values before it is shown.
        dialog.setSelectableValues(Arrays.asList("2 hours", "4 hours"));
        AlertDialog shown = show(dialog);
        assertEquals(Arrays.asList("2 hours", "4 hours"), PreferencesTest.rows(shown.findViewById(R.id.available_values_list)));
        // Confirming without picking a row hands on the initial selection.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PreferencesTest.idle();
        assertEquals(Arrays.asList("2 hours"), chosen);
    }
}
