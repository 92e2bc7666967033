/*
 * Dagger subcomponent that fills the @Inject fields of the app's activities and fragments, using
 * ActivityRetainedModule and all bindings of its parent IocComponent. An instance comes from
 * IocComponent.getActivityRetainedComponent, and the same singletons, such as SafetyTimer or
 * AuthErrorParser, are shared with the parent. Java picks an inject overload from the argument's
 * declared type at compile time, so a screen must pass itself as its own class.
 */
package com.application.aware.safetylink.ioc.components;

import com.application.aware.safetylink.ioc.modules.ActivityRetainedModule;
import com.application.aware.safetylink.screens.attachments.AttachmentsFragment;
import com.application.aware.safetylink.screens.auth.AuthChainActivity;
import com.application.aware.safetylink.screens.auth.AuthChainTermOfUseFragment;
import com.application.aware.safetylink.screens.auth.AuthChainWebViewActivity;
import com.application.aware.safetylink.screens.auth.DeviceActivationActivity;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.auth.LoginFragment;
import com.application.aware.safetylink.screens.auth.ServersFragment;
import com.application.aware.safetylink.screens.auth.SplashScreenActivity;
import com.application.aware.safetylink.screens.auth.SupportFragment;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.screens.camera.CameraActivity;
import com.application.aware.safetylink.screens.comments.CommentFragment;
import com.application.aware.safetylink.screens.location.GpsInfoFragment;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.screens.main.CommentContentFragment;
import com.application.aware.safetylink.screens.main.MainContentFragment;
import com.application.aware.safetylink.screens.main.sign.BaseSignFragment;
import com.application.aware.safetylink.screens.main.sign.SignOnFormFragment;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistFragment;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyFragment;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardFragment;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyFragment;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalFragment;
import com.application.aware.safetylink.screens.preferences.PreferencesActivity;
import com.application.aware.safetylink.screens.preferences.PreferencesFragment;
import com.application.aware.safetylink.screens.preferences.app.AppInfoFragment;
import com.application.aware.safetylink.screens.preferences.companion.CompanionFragment;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModeFragment;
import com.application.aware.safetylink.screens.preferences.companion.DeviceScanFragment;
import com.application.aware.safetylink.screens.preferences.contacts.ContactInfoFragment;
import com.application.aware.safetylink.screens.preferences.display.DisplayFragment;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationFragment;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsFragment;
import com.application.aware.safetylink.screens.preferences.help.HelpFragment;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity;
import com.application.aware.safetylink.screens.preferences.messages.MessagesFragment;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsFragment;
import com.application.aware.safetylink.screens.preferences.user.AuthChainWebViewFragment;
import com.application.aware.safetylink.screens.preferences.user.ProfileFragment;
import com.application.aware.safetylink.screens.preferences.user.UserInfoFragment;
import com.application.aware.safetylink.screens.resetpass.ResetPasswordFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityRetainedModule.class)
public interface ActivityRetainedComponent {
    void inject(LoginActivity target);

    /**
     * Sets only fields declared in BaseActivity and its supertypes; fields a subclass adds stay
     * null unless that subclass is injected through its own overload.
     */
    void inject(BaseActivity target);

    /**
     * Same rule as for BaseActivity: only fields of BaseMainActivity and its supertypes are set
     * here.
     */
    void inject(BaseMainActivity target);

    void inject(DeviceActivationActivity target);

    void inject(MessagesActivity target);

    void inject(PreferencesActivity target);

    void inject(SplashScreenActivity target);

    void inject(AuthChainActivity target);

    void inject(CameraActivity target);

    /**
     * Fragments are injected through the same component as activities, so a fragment and its host
     * share every parent singleton.
     */
    void inject(AuthChainTermOfUseFragment target);

    void inject(LoginFragment target);

    void inject(MainContentFragment target);

    void inject(BaseSignFragment target);

    void inject(ManualLocationFragment target);

    void inject(TabNormalFragment target);

    void inject(TabAssistFragment target);

    void inject(TabEmergencyFragment target);

    void inject(TabHazardFragment target);

    void inject(PreferencesFragment target);

    void inject(UserInfoFragment target);

    void inject(AuthChainWebViewFragment target);

    void inject(ContactInfoFragment target);

    void inject(AppInfoFragment target);

    void inject(NotificationsFragment target);

    void inject(MessagesFragment target);

    void inject(DisplayFragment target);

    void inject(GpsInfoFragment target);

    void inject(CompanionFragment target);

    void inject(DeviceScanFragment target);

    void inject(EscalationFragment target);

    /**
     * Passing a subclass of a listed type without its own overload resolves to this supertype
     * overload and silently skips the subclass's fields.
     */
    void inject(AttachmentsFragment target);

    void inject(CommentContentFragment target);

    void inject(CompanionTestModeFragment target);

    void inject(HelpFragment target);

    void inject(SignOnFormFragment target);

    void inject(TabJourneyFragment target);

    void inject(SupportFragment target);

    void inject(ServersFragment target);

    void inject(ResetPasswordFragment target);

    void inject(CommentFragment target);

    void inject(ProfileFragment target);

    void inject(EscalationsFragment target);

    /**
     * A new screen needs its own overload here; without one, its inject call either picks a
     * supertype overload or fails to compile.
     */
    void inject(AuthChainWebViewActivity target);
}
