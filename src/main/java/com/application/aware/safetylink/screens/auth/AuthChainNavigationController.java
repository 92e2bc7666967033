package com.application.aware.safetylink.screens.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.application.aware.safetylink.utils.NavigationIntentHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the pages that follow a login. Each page is opened with the pages still to come, and
 * calls {@link #navigateNext(Activity)} when it is done.
 */
public class AuthChainNavigationController {

    public enum NextPage {
        TERM_OF_USE, USER_INFO, ESCALATION_CONTACTS, DEVICE_ACTIVATION, MAIN
    }

    static final String EXTRA_PAGE = "auth_chain_page";
    static final String EXTRA_NEXT_PAGES = "auth_chain_next_pages";

    private final NavigationIntentHelper mNavigationIntentHelper;

    public AuthChainNavigationController(NavigationIntentHelper navigationIntentHelper) {
        mNavigationIntentHelper = navigationIntentHelper;
    }

    /**
     * The first screen: main while a user is logged in, login otherwise.
     */
    public Intent getStartIntent(Context context) {
        return mNavigationIntentHelper.getIntentForUsual(context);
    }

    /**
     * Opens the first of pages, hands it the rest and closes the current screen.
     */
    public void navigateNext(Activity activity, List<NextPage> pages) {
        // A null or empty list, such as from a screen started without EXTRA_NEXT_PAGES, goes to
        // the main screen.
        if (pages == null || pages.isEmpty()) pages = Collections.singletonList(NextPage.MAIN);
        NextPage page = pages.get(0);
        Intent intent;
        switch (page) {
            case MAIN:
                intent = mNavigationIntentHelper.getIntentForUsual(activity);
                break;
            case DEVICE_ACTIVATION:
                intent = new Intent(activity, DeviceActivationActivity.class);
                break;
            default:
                // Only pages hosted by AuthChainActivity carry EXTRA_PAGE. MAIN and
                // DEVICE_ACTIVATION have their own screens.
                intent = new Intent(activity, AuthChainActivity.class).putExtra(EXTRA_PAGE, page);
        }
        // This is copied into an ArrayList because subList is a view and not Serializable. For
        // example, [USER_INFO, MAIN] opens USER_INFO with [MAIN], and [MAIN] passes [].
        intent.putExtra(EXTRA_NEXT_PAGES, new ArrayList<>(pages.subList(1, pages.size())));
        activity.startActivity(intent);
        // Finishing removes the completed page, so Back does not return to it.
        activity.finish();
    }

    /**
     * Continues with the pages the current screen was opened with.
     */
    @SuppressWarnings("unchecked")
    public void navigateNext(Activity activity) {
        // The cast is unchecked: the extra is the ArrayList of NextPage put there by the other
        // overload.
        navigateNext(activity, (List<NextPage>) activity.getIntent().getSerializableExtra(EXTRA_NEXT_PAGES));
    }
}
