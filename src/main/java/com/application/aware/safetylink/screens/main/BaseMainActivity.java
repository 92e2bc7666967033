/*
 * onCreate builds the layout in code: a header with the toolbar and indicators, a weighted
 * main-content frame, a comment frame, a page frame and a row of tabs. It then adds the fragments
 * in a single transaction. Each allowed mode gets a hidden page fragment, tagged with its enum
 * name, and a tab view. selectTab switches pages through TabLayoutTabChanger and then refreshes
 * the comment fragment. The presenter drives the screen through the MainView callbacks, and most
 * of these post their work with runOnUiThread. The presenter is bound in onCreate and unbound in
 * onDestroy, while the message-alert receiver is registered only between onResume and onPause.
 */
package com.application.aware.safetylink.screens.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.IndicatorsController;
import com.application.aware.safetylink.core.common.TimeoutProgressDialog;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.screens.main.sign.SignActivity;
import com.application.aware.safetylink.screens.main.sign.SignOnFormActivity;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.TabLayoutTabChanger;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardFragment;
import com.application.aware.safetylink.screens.preferences.PreferencesActivity;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.LayoutIndicatorsWithToolbarBinding;
import com.lanneza.android.lanneza.databinding.TabsBgBinding;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Main screen: toolbar and indicators, the main content (safety timer dial and check-in) and,
 * below it, one page per allowed mode with its tab. The page follows the monitor state.
 */
public class BaseMainActivity extends BaseActivity implements MainView, HazardModeCoordinator.HazardModeUIUpdatesListener {
    /**
     * Menu item ids. They are only compared in onOptionsItemSelected, so they only need to differ
     * from each other.
     */
    private static final int MENU_CALL = 1;
    private static final int MENU_LOGOUT = 2;
    private static final int MENU_SIGN = 3;
    private static final int MENU_PREFERENCES = 4;

    @Inject
    TabPageFactory mTabPageFactory;
    @Inject
    List<TabBottomType> mTabBottomTypes;
    @Inject
    MainPresenter mPresenter;
    @Inject
    Analytics mAnalytics;

    /**
     * Tab views keyed by mode, filled only for allowed modes. EnumMap iterates them in enum
     * declaration order.
     */
    private final Map<TabBottomType, View> mTabs = new EnumMap<>(TabBottomType.class);
    private final TabLayoutTabChanger mTabChanger = new TabLayoutTabChanger();
    private LayoutIndicatorsWithToolbarBinding mHeader;
    private TimeoutProgressDialog mSignLoading;
    /**
     * Stays EMPTY until the first selectTab. Until then getCommentKey uses the monitor state.
     */
    private TabBottomType mSelectedTab = TabBottomType.EMPTY;
    /**
     * Runs the unread-message alert again each time the service broadcasts a new message.
     */
    private final BroadcastReceiver mMessageAlertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.showUnreadMessagesInAlert(BaseMainActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the presenter, the page factory and the tab list
        // are all used below.
        MyApp.getInjector().getActivityComponent(this).inject(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mHeader = LayoutIndicatorsWithToolbarBinding.inflate(getLayoutInflater(), root, true);
        setSupportActionBar(mHeader.toolbar.toolbar);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.main_content);
        // A height of 0 with weight 1 gives the main content all the height left over after the
        // header, the comment frame, the page frame and the tabs.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout comment = new FrameLayout(this);
        comment.setId(R.id.comment_container);
        root.addView(comment, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout page = new FrameLayout(this);
        page.setId(R.id.fragment_container);
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout tabs = new LinearLayout(this);
        root.addView(tabs);
        setContentView(root);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After recreation, the fragment manager restores the existing fragments. The content and
        // comment fragments are therefore added only on first creation, which avoids adding them
        // twice.
        if (fm.findFragmentById(R.id.main_content) == null) {
            transaction.add(R.id.main_content, new MainContentFragment())
                    .add(R.id.comment_container, new CommentContentFragment());
        }
        // The injected list fixes both which tabs are built and their left-to-right order.
        for (TabBottomType type : mTabBottomTypes) {
            // A mode that is not allowed gets neither a page nor a tab, so mTabs and the fragment
            // tags have no entry for it.
            if (!mPresenter.isModeAllowed(type)) {
                continue;
            }
            // A page restored after recreation is found again by its tag. Only missing pages are
            // created, and new pages start hidden.
            Fragment fragment = fm.findFragmentByTag(type.name());
            if (fragment == null) {
                fragment = mTabPageFactory.createPage(type);
                transaction.add(R.id.fragment_container, fragment, type.name()).hide(fragment);
            }
            TabsBgBinding tab = TabsBgBinding.inflate(getLayoutInflater(), tabs, false);
            // ON shows the check-in text and JOURNEY shows its enum name. Any other type shows the
            // text of the MONITOR_CENTER_STATE with the same name, for example HAZARD to
            // MONITOR_CENTER_STATE.HAZARD. valueOf throws if no state has that name.
            tab.tabText.setText(type == TabBottomType.ON ? getString(R.string.check_in) : type == TabBottomType.JOURNEY ? type.name()
                    : MONITOR_CENTER_STATE.valueOf(type.name()).toString(mPresenter.is10CodesAvailable()));
            tab.getRoot().setOnClickListener(v -> selectTab(type));
            // Width 0 with weight 1 splits the row evenly; for example, four allowed tabs each get
            // a quarter of the width.
            tabs.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            mTabs.put(type, tab.getRoot());
        }
        // commitNow runs the transaction before returning, so every page exists before the
        // presenter starts calling back into this activity.
        transaction.commitNow();

        // Tapping any indicator opens the system location settings; the indicator type passed to
        // the callback is ignored.
        mPresenter.init(new IndicatorsController(mHeader.indicators.indicatorsContainer,
                type -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))));
        // The hazard listener and the view are attached before communication starts, so the first
        // updates already reach this screen.
        mPresenter.addHazardModeUIUpdatesListener(this);
        mPresenter.bind(this);
        mPresenter.startCommunication();
        mAnalytics.trackEvent(Events.trackScreen("Main", BaseMainActivity.class.getSimpleName()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps the newest intent, because updateMonitorStatus checks getIntent() for
        // the emergency extra.
        setIntent(intent);
        if (intent.getBooleanExtra(NavigationIntentHelper.EXTRA_EMERGENCY, false)) {
            selectTab(TabBottomType.EMERGENCY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initToolbarTitle();
        // Shows any messages that arrived while the screen was away, before it starts listening
        // for new ones.
        mPresenter.showUnreadMessagesInAlert(this);
        // Texts that arrive while the screen is in front show at once.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageAlertReceiver,
                new IntentFilter(LanneZaService.MESSAGE_ALERT_BROADCAST));
    }

    @Override
    protected void onPause() {
        // Unregistering here matches the registration in onResume. No message broadcast is handled
        // while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageAlertReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of onCreate: the hazard listener is removed, the presenter is
        // told the main screen was left, and then the presenter is unbound.
        mPresenter.removeHazardModeUIUpdatesListener(this);
        mPresenter.onMainScreenLeft();
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_CALL, 0, R.string.call_monitoring_centre);
        menu.add(0, MENU_LOGOUT, 0, R.string.logout);
        // The sign item's label is decided when the menu is built. The sign callbacks call
        // invalidateOptionsMenu so that the menu is rebuilt with the current label.
        menu.add(0, MENU_SIGN, 0, isSignedOn() ? R.string.sign_off : R.string.sign_on);
        menu.add(0, MENU_PREFERENCES, 0, R.string.preferences);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CALL) {
            mPresenter.callToMonitoringCenter();
        } else if (item.getItemId() == MENU_LOGOUT) {
            mPresenter.logout();
        } else if (item.getItemId() == MENU_SIGN) {
            // The extra is true when the user is currently signed on, so SignActivity opens for
            // signing off.
            startActivity(new Intent(this, SignActivity.class).putExtra(SignActivity.EXTRA_SIGN_OFF, isSignedOn()));
        } else if (item.getItemId() == MENU_PREFERENCES) {
            startActivity(new Intent(this, PreferencesActivity.class));
        }
        // Returns true even for ids it does not handle, which keeps them from being passed on.
        return true;
    }

    private boolean isSignedOn() {
        // A null state counts as signed off. The state is read from the presenter twice.
        return mPresenter.getMonitorCenterState() != null && MONITOR_CENTER_STATE.isOn(mPresenter.getMonitorCenterState());
    }

    /**
     * The page is switched first, and the selection is recorded before the comment refresh,
     * because refreshComment leads to getCommentKey, which reads mSelectedTab.
     */
    void selectTab(TabBottomType type) {
        mTabChanger.changeTab(getSupportFragmentManager(), mTabs, type);
        mSelectedTab = type;
        refreshComment();
    }

    /**
     * The assist and emergency pages keep their own comment; elsewhere the comment belongs to the
     * monitor state, where the check-in and hazard sends read it.
     */
    String getCommentKey() {
        // For example, ASSIST gives "ASSIST". HAZARD or ON gives the string form of the current
        // monitor state, and a null state gives "null".
        return mSelectedTab == TabBottomType.ASSIST || mSelectedTab == TabBottomType.EMERGENCY
                ? mSelectedTab.name() : String.valueOf(mPresenter.getMonitorCenterState());
    }

    void refreshComment() {
        // Does nothing when the comment frame holds no CommentContentFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.comment_container);
        if (fragment instanceof CommentContentFragment) {
            ((CommentContentFragment) fragment).refresh();
        }
    }

    @Override
    public void setTitle(String title) {
        mHeader.toolbar.toolbarTitle.setText(title);
    }

    @Override
    public void setAccepted(boolean accepted, MONITOR_CENTER_STATE state) {
        // Shows the accept indicator when accepted and removes it from the layout otherwise.
        runOnUiThread(() -> mHeader.indicators.lannezaStateAccept.setVisibility(accepted ? View.VISIBLE : View.GONE));
    }

    @Override
    public void updateMONState(MONITOR_CENTER_STATE state) {
        // The display text depends on whether 10-codes are available, the same rule that the tab
        // labels use.
        runOnUiThread(() -> mHeader.indicators.lannezaState.setText(state.toString(mPresenter.is10CodesAvailable())));
    }

    @Override
    public void handleSignOn(boolean signOffTimeValid) {
        // Rebuilding the menu refreshes the sign-on or sign-off label.
        runOnUiThread(this::invalidateOptionsMenu);
    }

    @Override
    public void disableSignOn() {
        runOnUiThread(this::invalidateOptionsMenu);
    }

    @Override
    public void updateMonitorStatus(String statusText, MONITOR_CENTER_STATE state, boolean isStateChanged) {
        runOnUiThread(() -> {
            mHeader.indicators.lannezaState.setText(statusText);
            // The emergency intent (companion band, SOS key) opens the emergency page once.
            if (getIntent().getBooleanExtra(NavigationIntentHelper.EXTRA_EMERGENCY, false)) {
                // Removing the extra makes the jump happen only once, even though status updates
                // keep arriving.
                getIntent().removeExtra(NavigationIntentHelper.EXTRA_EMERGENCY);
                selectTab(TabBottomType.EMERGENCY);
            } else if (isStateChanged) {
                selectTab(mPresenter.getCurrentTab());
            }
            // Runs on every status update, after the page has been chosen.
            mPresenter.autoSignOn(state);
        });
    }

    @Override
    public void initAfterSignOn() {
        runOnUiThread(this::invalidateOptionsMenu);
    }

    @Override
    public void initAfterSignOnFailed() {
        runOnUiThread(this::invalidateOptionsMenu);
    }

    @Override
    public boolean actionsOnEmptyManualLocationNeeded() {
        // Always returns true after showing the message.
        showSnackBar(getString(R.string.manual_location_required));
        return true;
    }

    @Override
    public void showSignLoading() {
        // The dialog lasts for the presenter's response timeout, and cancelling it cancels the
        // pending send.
        mSignLoading = new TimeoutProgressDialog(this, mPresenter.getResponseTimeoutTime(), null,
                getString(R.string.sign_on), result -> mPresenter.cancelSendMessage());
        mSignLoading.show();
    }

    @Override
    public void cancelSignLoading() {
        runOnUiThread(() -> {
            // The null check turns a second cancel into a no-op. Clearing the field lets the next
            // showSignLoading start fresh.
            if (mSignLoading != null) {
                mSignLoading.cancel();
                mSignLoading.cancelDialog();
                mSignLoading = null;
            }
        });
    }

    @Override
    public void showSnackBar(String msg) {
        // Anchored to the window's content view, so it appears whichever page is shown.
        runOnUiThread(() -> Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show());
    }

    @Override
    public void promptUserForRetry(String errorMessage) {
        showSnackBar(errorMessage);
    }

    @Override
    public void callToMonitoringCenter(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void logout() {
        Utils.stopService(this);
        // CLEAR_TASK together with NEW_TASK removes this task's activities, so Back from the login
        // screen cannot return here.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onSignCompleted(String url) {
        // The sign-on form receives the URL under the "url" extra.
        startActivity(new Intent(this, SignOnFormActivity.class).putExtra("url", url));
    }

    @Override
    public void onHazardModeStarted() {
        setHazardStarted(true);
    }

    @Override
    public void onHazardModeCancelled() {
        setHazardStarted(false);
    }

    private void setHazardStarted(boolean started) {
        // Finds the hazard page by its tag. If that mode is not allowed, no such fragment exists
        // and the call does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TabBottomType.HAZARD.name());
        if (fragment instanceof TabHazardFragment) {
            ((TabHazardFragment) fragment).setHazardStarted(started);
        }
    }
}
