/*
 * Shows the comment stored under the host activity's current key in a tappable field, and edits it
 * through a dialog. The presenter is injected in onCreate, so it is ready before onCreateView and
 * onResume use it. Each read and write goes through CommentPresenter with the key that
 * BaseMainActivity.getCommentKey returns at that moment.
 */
package com.application.aware.safetylink.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentContentCommentBinding;

import javax.inject.Inject;

/**
 * Comment part of the main screen: shows and edits the comment of the mode at hand.
 */
public class CommentContentFragment extends Fragment {
    @Inject
    CommentPresenter mPresenter;
    private FragmentContentCommentBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onCreateView, whose click handler and later refresh calls
        // read mPresenter.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentContentCommentBinding.inflate(inflater, container, false);
        mBinding.addComment.setHint(R.string.add_comment);
        mBinding.addComment.setOnClickListener(v -> editComment());
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the field shows the stored text for the key that is current
        // when the screen comes back.
        refresh();
    }

    void refresh() {
        // Covers calls made before onCreateView has set the binding; the method is
        // package-visible, so other classes in this package can ask for a redraw.
        if (mBinding != null) {
            mBinding.addComment.setText(mPresenter.getComment(getCommentKey()));
        }
    }

    private String getCommentKey() {
        // The host must be a BaseMainActivity; any other host makes this cast throw
        // ClassCastException.
        return ((BaseMainActivity) requireActivity()).getCommentKey();
    }

    private void editComment() {
        EditText input = new EditText(requireContext());
        input.setText(mPresenter.getComment(getCommentKey()));
        new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    // The key is read again when Done is tapped, not when the dialog opened, so
                    // the text is saved under whichever key is current at that tap.
                    mPresenter.setComment(getCommentKey(), input.getText().toString());
                    refresh();
                })
                .setNegativeButton(R.string.select_dialog_cancel, null)
                .show();
    }
}
