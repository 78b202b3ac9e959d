/*
 * Picker dialog over a list of SpinnerObject items, in single-select or multi-select mode, that
 * reports the result through onSpinnerClick together with the caller's key. In single mode a row
 * tap records selectedIndex and runs the hidden update view's handler in code; that handler
 * delivers the item and dismisses the dialog. In multi mode rows toggle, a Select all view ticks
 * or clears every row, and the visible update view collects the ticked items. Public fields such
 * as selectedPositions take effect only if set before onCreateDialog runs.
 */
package com.valletia.kpinspection.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.selection.MultiSelectAdapter;
import app.ui.selection.SingleSelectAdapter;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.SpinnerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * All inputs arrive through the constructor rather than arguments, so none of them survive
 * fragment recreation: a recreated picker closes. The lint check for this is suppressed.
 */
@SuppressLint("ValidFragment")
public class SpinnerFragment extends DialogFragment {
    /**
     * Used for inflation, resources, toasts and the window service. A null value is what onCreate
     * checks for.
     */
    public Context context;
    public boolean singleSelect;

    public onSpinnerClick spinnerClickListener;

    public ArrayList<SpinnerObject> items;
    public String title;
    /**
     * Returned unchanged with every result, so one listener can tell several pickers apart.
     */
    public String key;
    public MultiSelectAdapter multiAdapter;
    public SingleSelectAdapter singleAdapter;
    /**
     * Positions ticked when the multi-select list opens; they are applied only if the list is
     * non-empty.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Decides what the next press of Select all does: false ticks every row, true clears them all.
     */
    public boolean allSelected = false;
    /**
     * -1 means nothing has been picked, and in that state the update handler shows a toast instead
     * of delivering.
     */
    public int selectedIndex = -1;
    public int savedIndex = -1;

    public interface onSpinnerClick{
        void onSingleClick(String key, SpinnerObject item);
        void onMultipleClick(String key, ArrayList<SpinnerObject> items);
    }
    /**
     * Used by the system to make the picker again after recreation, when its inputs are gone.
     */
    public SpinnerFragment() {
    }

    public SpinnerFragment(Context context, String title, String key, String okText, String cancelText, boolean singleSelect, ArrayList<SpinnerObject> items, onSpinnerClick listener) {
        this.context = context;
        this.key = key;
        this.title = title;
        this.singleSelect = singleSelect;
        this.items = items;
        this.spinnerClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker made again by the system has lost its items and listener, so it closes.
        if (context == null) {
            // Turning off showsDialog first keeps onCreateDialog, which would dereference the null
            // context, from running before the dismissal.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_spinner, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView selectAll = view.findViewById(R.id.tvSelectAll);
        TextView update = view.findViewById(R.id.tvUpdate);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // Hidden by default. Multi mode shows it, while single mode leaves it hidden and only
        // calls its handler in code.
        update.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        // With null items only the title is shown: no adapter, layout manager or height limit is
        // set.
        if (items!=null) {

            if (singleSelect) {
                selectAll.setVisibility(View.GONE);
                singleAdapter = new SingleSelectAdapter(context, items, new SingleSelectAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A pick goes through the update handler, which hands it on and closes.
                        selectedIndex = position;
                        update.callOnClick();
                    }
                });
                recyclerView.setAdapter(singleAdapter);

                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (selectedIndex==-1) {
                            Toast.makeText(context, context.getResources().getString(R.string.please_select_option), Toast.LENGTH_LONG).show();
                        } else {
                            // The listener receives the item before the dialog closes. Any
                            // exception from dismissing is swallowed, so a failed close does not
                            // undo the delivered pick.
                            spinnerClickListener.onSingleClick(key, items.get(selectedIndex));
                            try {
                                getDialog().dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            } else {
                selectAll.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);


                    multiAdapter = new MultiSelectAdapter(context, items, new MultiSelectAdapter.SelectionListener() {
                        @Override
                        public void onMultiClick(int position) {
                            // A click ticks an unticked row and unticks a ticked one.
                            if (multiAdapter.selectedPositions.get(position)) {
                                multiAdapter.selectedPositions.delete(position);
                            } else {
                                multiAdapter.selectedPositions.put(position, true);
                            }
                            multiAdapter.notifyItemChanged(position);
                        }
                    });
                    recyclerView.setAdapter(multiAdapter);
                if(selectedPositions.size()>0){
                multiAdapter.setItemSelection(selectedPositions);
                }

                selectAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, with 5 items a first press ticks positions 0 to 4 and
                        // relabels the view. A second press clears them all and restores the
                        // label.
                        if (allSelected) {
                            allSelected = false;
                            selectAll.setText(context.getResources().getString(R.string.lbl_select_all));
                            multiAdapter.clearSelections();
                        } else {
                            allSelected = true;
                            selectAll.setText(context.getResources().getString(R.string.lbl_unselect_all));
                            for (int i = 0; i < items.size(); i++) {
                                multiAdapter.selectedPositions.put(i, true);
                                multiAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Items are gathered in the order the adapter returns positions; for
                        // example, [0, 2] yields the first and third items. An empty selection
                        // shows a toast and leaves the dialog open.
                        List<Integer> pos = multiAdapter.getSelectedItemPositions();
                        if (pos.size() > 0) {
                            Log.d("TAG", pos.toString());
                            ArrayList<SpinnerObject> selSpinners = new ArrayList<>();
                            for (int j = 0; j < pos.size(); j++) {
                                selSpinners.add(items.get(pos.get(j)));
                            }
                            spinnerClickListener.onMultipleClick(key, selSpinners);
                            try {
                                getDialog().dismiss();
                            } catch (Exception ignored) {
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.please_select_option), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }


            recyclerView.setLayoutManager(manager);


            // Long lists are limited to 70% of the screen height
            if (items.size() > 7){
                // This cast requires the RecyclerView's parent in fragment_spinner to be a
                // LinearLayout.
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                int height = size.y;
                // For example, a display 1920 pixels tall gives 0.70 * 1920 = 1344 pixels. Lists
                // of 7 or fewer items keep the height set in the layout.
                layout.height = (int) (0.70 * height);
            }

        }
        // Customize dialog
        builder.setView(view);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
