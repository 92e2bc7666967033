/*
 * On create, the fragment loads the stored locations from the presenter. It preselects the
 * ARG_CURRENT_LOCATION argument only when that value is in the list. The adapter reads mLocations
 * and mSelected directly, so every change to either of them is followed by notifyDataSetChanged.
 * Apply passes mSelected to choose. With nothing selected, that value is null, so Apply then has
 * the same outcome as the GPS button: the saved location is cleared and the "none" string is
 * returned.
 */
package com.application.aware.safetylink.screens.location;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.main.NavigationControllerBaseFragment;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentManualLocationBinding;
import com.lanneza.android.lanneza.databinding.RowLocationBinding;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Lists the entered manual locations to pick one (or a new one), or GPS for none. The choice is
 * saved and goes back to the target fragment (or the activity) as the extra EXTRA_LOCATION_ADDED.
 */
public class ManualLocationFragment extends NavigationControllerBaseFragment {

    /**
     * The key of the result extra. Its value is the chosen location or the localized "none"
     * string; it is never null.
     */
    public static final String EXTRA_LOCATION_ADDED = "locationAdded";
    /**
     * An optional argument. It is used only when it equals one of the stored locations.
     */
    public static final String ARG_CURRENT_LOCATION = "currentLocation";

    @Inject
    ManualLocationsPresenter presenter;

    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;

    /**
     * A snapshot of presenter.getLocations(). After an add it is replaced rather than changed, and
     * the adapter's item count follows it.
     */
    private List<String> mLocations;
    /**
     * The selected location, or null for none. Rows compare against it with equals, so only rows
     * whose text equals it show as checked.
     */
    private String mSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter is called on the next line; otherwise
        // presenter would still be null.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        mLocations = presenter.getLocations();
        // Without arguments, current is null. For example, current "Depot" with the list ["Depot",
        // "Site 4"] preselects "Depot", while "Office" leaves mSelected null.
        String current = getArguments() != null ? getArguments().getString(ARG_CURRENT_LOCATION) : null;
        if (mLocations.contains(current)) {
            mSelected = current;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentManualLocationBinding binding = FragmentManualLocationBinding.inflate(inflater, container, false);
        binding.addLocation.setText(R.string.appinfo_manuallocation);
        // The lambda reads the adapter only when it is clicked, so it gets the adapter that is set
        // a few lines below.
        binding.addLocation.setOnClickListener(v -> showAddDialog(binding.locationsList.getAdapter()));
        binding.locationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.locationsList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous ViewHolder is enough, because onBindViewHolder re-binds the
                // row views from itemView on every bind.
                return new RecyclerView.ViewHolder(RowLocationBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // bind() wraps the views already in the row; it inflates nothing new.
                RowLocationBinding row = RowLocationBinding.bind(holder.itemView);
                String location = mLocations.get(position);
                row.locationText.setText(location);
                // With mSelected null, no row is checked.
                row.locationCheck.setChecked(location.equals(mSelected));
                View.OnClickListener select = v -> {
                    mSelected = location;
                    // Rebinding every row is what unchecks the row that was selected before.
                    notifyDataSetChanged();
                };
                row.locationCheck.setOnClickListener(select);
                // The checkbox and the whole row share one listener, so a tap on either one
                // selects the same location.
                holder.itemView.setOnClickListener(select);
            }

            @Override
            public int getItemCount() {
                return mLocations.size();
            }
        });
        // When no row was selected, mSelected is null, and Apply then clears the manual location
        // just as the GPS button does.
        binding.locationApplyButton.setOnClickListener(v -> choose(mSelected));
        binding.locationGpsButton.setOnClickListener(v -> choose(null));
        // Cancel saves nothing and sends no result.
        binding.locationCancelButton.setOnClickListener(v -> navigateBack());
        return binding.getRoot();
    }

    private void showAddDialog(RecyclerView.Adapter<?> adapter) {
        EditText input = new EditText(getContext());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.appinfo_manuallocation)
                .setView(input)
                .setPositiveButton(R.string.select_dialog_ok, (dialog, which) -> {
                    // Surrounding whitespace is trimmed, so an entry of only spaces becomes empty
                    // and is ignored.
                    String location = input.getText().toString().trim();
                    if (!location.isEmpty()) {
                        presenter.addLocation(location);
                        // The list is reloaded from the presenter rather than appended to locally,
                        // so its order and any duplicates match what the presenter returns.
                        mLocations = presenter.getLocations();
                        // The new entry becomes the selection, but nothing is saved until Apply is
                        // pressed.
                        mSelected = location;
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.select_dialog_cancel, null)
                .show();
    }

    /** Without a chosen location the GPS fix is used and "None" goes back. */
    private void choose(String location) {
        // The choice is saved before the result is delivered, so the preference changes even when
        // no target fragment or activity receives the result.
        presenter.saveLocation(location);
        // For example, choose(null) saves no location and sends the R.string.none text, while
        // choose("Depot") sends "Depot".
        Intent result = new Intent().putExtra(EXTRA_LOCATION_ADDED, location != null ? location : getString(R.string.none));
        // A target fragment takes precedence. The activity result is set only when there is no
        // target fragment and the fragment is still attached.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, result);
        }
        // The fragment navigates back in every case, after the result has been delivered.
        navigateBack();
    }
}
