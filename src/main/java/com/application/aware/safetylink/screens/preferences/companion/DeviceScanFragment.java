/*
 * The fragment binds the presenter in onStart, which starts a scan, and unbinds it in onStop.
 * Found devices arrive through addDevice and the scan state through showScanning. The inner
 * adapter keeps two parallel lists, names and addresses, indexed by row position. Tapping a row
 * saves the device through the presenter and pops this screen off the back stack.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.databinding.FragmentDeviceScanBinding;
import com.lanneza.android.lanneza.databinding.ItemBluetoothDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the Bluetooth LE devices a scan finds; a tap makes one the companion band and goes back.
 */
public class DeviceScanFragment extends Fragment implements DeviceScanView {

    @Inject
    DeviceScanPresenter presenter;

    private FragmentDeviceScanBinding mBinding;
    private DevicesAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDeviceScanBinding.inflate(inflater, container, false);
        // A new adapter is made each time the view is created, so the list starts empty when the
        // screen is shown again.
        mAdapter = new DevicesAdapter();
        mBinding.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.deviceList.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding after onCreateView ensures the binding and the adapter exist before the
        // presenter calls showScanning or addDevice.
        presenter.bind(this);
    }

    @Override
    public void onStop() {
        // Unbinding stops the scan, so no devices are added while the screen is stopped.
        presenter.unbind();
        super.onStop();
    }

    @Override
    public void showScanning(boolean scanning) {
        mBinding.searchProgress.setVisibility(scanning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addDevice(String name, String address) {
        mAdapter.add(name, address);
    }

    private class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {
        /**
         * The two lists run in parallel: index i in both describes one device, so they must always
         * grow together.
         */
        private final List<String> mNames = new ArrayList<>();
        private final List<String> mAddresses = new ArrayList<>();

        void add(String name, String address) {
            // Scans report the same device many times. Deduplication is by address, and the first
            // label is kept. For example, a first result without a name is labelled by its
            // address, and a later result with a real name does not change that row.
            if (!mAddresses.contains(address)) {
                mNames.add(name);
                mAddresses.add(address);
                // The new row is always at the last index, so only that row is announced as
                // inserted.
                notifyItemInserted(mAddresses.size() - 1);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemBluetoothDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String name = mNames.get(position);
            String address = mAddresses.get(position);
            holder.binding.title.setText(name);
            holder.binding.status.setText(address);
            // name and address are captured at each bind, so a recycled holder gets a listener for
            // its current row.
            holder.binding.deviceLayout.setOnClickListener(v -> {
                presenter.selectDevice(name, address);
                // Returns to the settings list, whose recreated view re-reads the selected band.
                getParentFragmentManager().popBackStack();
            });
        }

        @Override
        public int getItemCount() {
            return mAddresses.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemBluetoothDeviceBinding binding;

            ViewHolder(ItemBluetoothDeviceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
