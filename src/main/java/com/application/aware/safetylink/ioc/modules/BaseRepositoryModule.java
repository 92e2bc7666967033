/*
 * Every binding here is @Singleton, giving one instance per component. Data flows one way: the
 * cookie jar and a SessionAuthenticator go into the OkHttpClient. That client, together with Gson,
 * the user_data preferences, ConstantsProvider and RestServiceProvider, goes into a
 * RestServiceFactory. Every repository except ConfigurationRepository is requested with that
 * factory.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.AppVersionRepository;
import com.application.aware.safetylink.data.repository.AttachmentsRepository;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ConfigurationRepositoryImpl;
import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.data.repository.IoTHubConnectionStringRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.repository.ProfileRepositoryImpl;
import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.application.aware.safetylink.data.repository.ResetPasswordRepositoryImpl;
import com.application.aware.safetylink.data.repository.RestRepositoryImpl;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.RestServiceProvider;
import com.application.aware.safetylink.data.rest.SessionAuthenticator;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.CommentRepositoryImpl;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.google.gson.Gson;
import com.orm.util.Crypto;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The REST client stack (cookies, session re-login, Retrofit factory) and the repositories on it.
 */
@Module
public class BaseRepositoryModule {

    /**
     * Needs no inputs; this single instance is also handed to the SessionAuthenticator inside the
     * OkHttpClient, so the authenticator and all other injectors see the same configuration.
     */
    @Provides
    @Singleton
    public ConfigurationRepository provideConfigurationRepository() {
        return new ConfigurationRepositoryImpl();
    }

    // Keeps the session cookie for the life of the process; after a restart the
    // SessionAuthenticator logs in again on the first 401.
    @Provides
    @Singleton
    public CookieJar provideCookieHolder(Application application) {
        return new CookieJar() {
            // An in-memory list guarded by making both jar methods synchronized, because OkHttp
            // may save and load cookies from several request threads at once.
            private final List<Cookie> mCookies = new ArrayList<>();

            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Replaces rather than appends: a stored cookie with the same name, domain and
                // path is removed before the new one is added. For example, receiving session=A
                // and then session=B for one domain and path leaves only session=B, while the same
                // name on another path keeps both.
                for (Cookie cookie : cookies) {
                    mCookies.removeIf(c -> c.name().equals(cookie.name())
                            && c.domain().equals(cookie.domain()) && c.path().equals(cookie.path()));
                    mCookies.add(cookie);
                }
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                // Expired cookies are purged only here, just before a request is sent. A cookie
                // whose expiresAt equals the current millisecond survives because the test is
                // strictly less-than; it is dropped on the next load.
                long now = System.currentTimeMillis();
                mCookies.removeIf(c -> c.expiresAt() < now);
                // Returns a fresh list of the cookies that Cookie.matches accepts for this URL by
                // domain, path and secure flag, so callers never hold the jar's own list.
                List<Cookie> matching = new ArrayList<>();
                for (Cookie cookie : mCookies) {
                    if (cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
                return matching;
            }
        };
    }

    /**
     * This one RestServiceProvider is given to both the authenticator and the RestServiceFactory
     * below.
     */
    @Provides
    @Singleton
    public RestServiceProvider provideRestServiceProvider() {
        return new RestServiceProvider();
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(CookieJar jar, Application application,
                                          RestServiceProvider provider,
                                          @Named("user_data") SharedPreferences preferences,
                                          ConfigurationRepository repository, Crypto crypto) {
        // OkHttp calls the authenticator when a server answers 401, and the cookie jar applies to
        // every request this client sends, including retries the authenticator returns.
        return new OkHttpClient.Builder()
                .cookieJar(jar)
                .authenticator(new SessionAuthenticator(application, provider, preferences, repository, crypto))
                .build();
    }

    /**
     * Gson instances are thread-safe, so this single one can be shared by everything built from
     * the RestServiceFactory.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public RestServiceFactory provideRestServiceFactory(OkHttpClient client, Gson gson,
                                                        @Named("user_data") SharedPreferences preferences,
                                                        ConstantsProvider constants,
                                                        RestServiceProvider restServiceProvider) {
        // Repositories below take this factory rather than the client, so the client, Gson and
        // preferences reach them only through it.
        return new RestServiceFactory(client, gson, preferences, constants, restServiceProvider);
    }

    @Provides
    @Singleton
    public AttachmentsRepository provideAttachmentsAPI(RestServiceFactory factory,
                                                       @Named("user_data") SharedPreferences preferences) {
        return new AttachmentsRepository() {
        };
    }

    @Provides
    @Singleton
    public IoTHubConnectionStringRepository provideIoTHubConnectionStringRepository(RestServiceFactory factory) {
        return new IoTHubConnectionStringRepository() {
        };
    }

    @Provides
    @Singleton
    public ProfileRepository provideProfileRepository(RestServiceFactory factory) {
        return new ProfileRepositoryImpl(factory);
    }

    @Provides
    @Singleton
    public DeviceManagementRepository provideDeviceManagementRepository(RestServiceFactory factory,
                                                                        ConstantsProvider provider) {
        // RestRepositoryImpl also backs AppVersionRepository and EscalationsRepository, but each
        // of the three bindings builds its own instance; they share the RestServiceFactory and no
        // per-instance state.
        return new RestRepositoryImpl(factory);
    }

    @Provides
    @Singleton
    public CommentRepository provideCommentRepository(RestServiceFactory factory) {
        return new CommentRepositoryImpl();
    }

    @Provides
    @Singleton
    public AppVersionRepository provideAppVersionRepository(Application application,
                                                            RestServiceFactory factory) {
        return new RestRepositoryImpl(factory);
    }

    @Provides
    @Singleton
    public ResetPasswordRepository provideResetPasswordRepository(RestServiceFactory factory) {
        return new ResetPasswordRepositoryImpl(factory);
    }

    @Provides
    @Singleton
    public EscalationsRepository provideEscalationsRepository(RestServiceFactory factory) {
        return new RestRepositoryImpl(factory);
    }
}
