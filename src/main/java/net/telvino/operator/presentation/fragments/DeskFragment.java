/*
 * Shows the desk as a two-column grid of items supplied by DeskAdapter. The view is inflated, the
 * root view is stored in the parent fragment, and the RecyclerView is then set up with its layout
 * manager and adapter.
 */
package net.telvino.operator.presentation.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.telvino.operator.R;
import net.telvino.operator.presentation.adapters.DeskAdapter;

public class DeskFragment extends ParentFragment {
    private RecyclerView recyclerViewDesk;
    private String TAG = "DeskFragment";

    /**
     * The empty public constructor is what the framework uses when it recreates the fragment;
     * newInstance is the factory the app calls.
     */
    public DeskFragment() {
    }

    @NonNull
    public static DeskFragment newInstance() {
        DeskFragment fragment = new DeskFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_desk, container, false);
        setRootView(rootView);
        recyclerViewDesk = (RecyclerView) getRootView().findViewById(R.id.rec_desk);
        initRecycler();
        return rootView;
    }

    private void initRecycler() {
        // A two-column grid; the adapter is created here with no arguments, so any data comes from
        // DeskAdapter itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewDesk.setLayoutManager(layoutManager);
        DeskAdapter adapter = new DeskAdapter();
        recyclerViewDesk.setAdapter(adapter);
    }
}
