/*
 * Loads the logged-in user's local profile into a form. Reset refills the form from that profile,
 * and Save sends the fields to the server through the presenter. The one profile object is
 * captured by both listeners, so a successful save updates it in place and a later Reset shows the
 * saved values. A reported failure shows its message in a snackbar; an InstantiationException
 * shows the environment error text.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentProfileBinding;

import javax.inject.Inject;
import javax.inject.Named;

/** The user info page of the auth chain: the profile form; saving it carries on to the next page. */
public class ProfileFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;

    @Inject
    ProfileRepository profileRepository;

    @Inject
    UserInfoPresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which reads the preferences and repository
        // right away and the presenter and controller from the buttons.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProfileBinding b = FragmentProfileBinding.inflate(inflater, container, false);
        // The same login selects the local profile and is later sent as the email argument of the
        // update.
        String login = sharedPreferences.getString(UserOptions.USER_LOGIN, "");
        // May be null; fill and save both allow that, but the update then sends no country or
        // region.
        Profile profile = profileRepository.getLocalProfile(login);
        fill(b, profile);
        // Refills from the captured object, which a successful save has already updated, so Reset
        // returns to the last save, not the first load.
        b.buttonReset.setOnClickListener(v -> fill(b, profile));
        b.buttonSave.setOnClickListener(v -> save(b, profile, login));
        return b.getRoot();
    }

    private static void fill(FragmentProfileBinding b, Profile profile) {
        // With no profile the fields stay as inflated, so Reset changes nothing.
        if (profile != null) {
            b.fullnameEdittext.setText(profile.getFullName());
            b.titleEdittext.setText(profile.getTitle());
            b.extensionEdittext.setText(profile.getPhoneExtension());
            b.address1Edittext.setText(profile.getAddress());
            b.address2Edittext.setText(profile.getAddressTwo());
            b.cityEdittext.setText(profile.getCity());
            b.zipEdittext.setText(profile.getPostalCode());
        }
    }

    private void save(FragmentProfileBinding b, Profile profile, String login) {
        // The texts are read before the call so that the success callback stores exactly what was
        // sent, even if the form is edited while the request runs.
        String fullName = text(b.fullnameEdittext);
        String title = text(b.titleEdittext);
        String extension = text(b.extensionEdittext);
        String address1 = text(b.address1Edittext);
        String address2 = text(b.address2Edittext);
        String city = text(b.cityEdittext);
        String zip = text(b.zipEdittext);
        try {
            // Phone, medical information and the neighbor switch are sent but are not copied into
            // the local profile on success.
            presenter.saveProfile(new ProfileRepository.ProfileUpdateListener() {
                @Override
                public void onSuccess() {
                    // The local profile keeps what the server was sent.
                    if (profile != null) {
                        profile.setFullName(fullName);
                        profile.setTitle(title);
                        profile.setPhoneExtension(extension);
                        profile.setAddress(address1);
                        profile.setAddressTwo(address2);
                        profile.setCity(city);
                        profile.setPostalCode(zip);
                        profile.saveInTransaction();
                    }
                    // Navigation happens on success even when there was no local profile to
                    // update.
                    authChainNavigationController.navigateNext(requireActivity());
                }

                @Override
                public void onFailure(String errorMessage) {
                    Snackbar.make(b.getRoot(), errorMessage, Snackbar.LENGTH_LONG).show();
                }
            }, profile, login, fullName, title, text(b.phoneEdittext), extension, address1, address2,
                    city, zip, text(b.medicalInformationEdittext),
                    b.neighborHelpingNeighbor.isChecked());
        } catch (java.lang.InstantiationException e) {
            // Runs only when saveProfile throws; neither listener method runs in that case.
            Snackbar.make(b.getRoot(), R.string.environment_error, Snackbar.LENGTH_LONG).show();
        }
    }

    private static String text(EditText editText) {
        // Turns a null Editable into an empty string, so every field is sent as a string and never
        // null.
        return editText.getText() != null ? editText.getText().toString() : "";
    }
}
