/*
 * Shows a web page in a WebView, using the url held in the fragment's arguments. newInstance
 * creates the fragment and stores that url under the URL key. onCreate injects the fields, and
 * onCreateView builds the view and loads the page.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.lanneza.android.lanneza.databinding.FragmentWebViewBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the sign-on web form given in the argument "url".
 */
public class SignOnFormFragment extends Fragment {
    /**
     * The argument key used by both newInstance and onCreateView, so the two stay in step.
     */
    private static final String URL = "url";

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;
    @Inject
    ConfigurationRepository configRepo;

    /**
     * Package-private, so only sign-package code such as SignOnFormActivity can build the fragment
     * this way.
     */
    static SignOnFormFragment newInstance(String url) {
        SignOnFormFragment fragment = new SignOnFormFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWebViewBinding binding = FragmentWebViewBinding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. Every new view loads the page again, since no binding is kept.
        binding.webView.loadUrl(requireArguments().getString(URL));
        return binding.getRoot();
    }
}
