/*
 * Settings page that edits values in the shared "your_prefs" file. It stores a sum range as the
 * integers "sumlimit1" and "sumlimit2", which ChatFragment shows in its label. It stores a 3-or-5
 * choice as a full prompt sentence under "motorsign", and one of four options as "1" to "4" under
 * "equation". onCreateView binds the views, shows the saved bounds, starts an ad load and wires
 * the listeners, then calls load1 to set the radio buttons from storage. The change button opens a
 * dialog that parses "low:high" and saves the range only if it passes the range checks.
 */
package com.pridario.Pick3Super;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The radio buttons fall into two groups: chooser3 and chooser5, and smart1 to smart4. Each click
 * handler unchecks the other buttons in its group itself, so each group keeps a single selection.
 */
public class StatusFragment extends Fragment {
    RadioButton chooser3;
    RadioButton chooser5;
    Button changebtn;
    /**
     * These text views show the saved lower and upper sum bounds. The dialog updates them when a
     * new range is accepted.
     */
    TextView sumlimit1;
    TextView sumlimit2;
    AdView adView3;
    RadioButton smart1;
    RadioButton smart2;
    RadioButton smart3;
    RadioButton smart4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        int min = prefs.getInt("sumlimit1", 0);
        int max = prefs.getInt("sumlimit2", 27);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_status, parent, false);
        chooser3 = v.findViewById(R.id.radioButton);
        chooser5 = v.findViewById(R.id.radioButton3);
        smart1 = v.findViewById(R.id.radioButton4);
        smart2 = v.findViewById(R.id.radioButton5);
        smart3 = v.findViewById(R.id.radioButton7);
        smart4 = v.findViewById(R.id.radioButton8);
        changebtn = v.findViewById(R.id.button2);
        sumlimit1 = v.findViewById(R.id.textView5);
        sumlimit2 = v.findViewById(R.id.textView6);
        // When nothing is saved, these show the defaults 0 and 27, the same defaults ChatFragment
        // uses.
        sumlimit1.setText(String.valueOf(min));
        sumlimit2.setText(String.valueOf(max));
        // The completion callback is empty, so the ad request below does not wait for
        // initialization to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView3 = v.findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView3.loadAd(adRequest);
        changebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog with a fresh EditText is built on each click, so earlier input is
                // not kept.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Change Sum Limits (Example- 9:24)");

// Set up the input
                final EditText input = new EditText(getContext());
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                builder.setView(input);

// Set up the buttons
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Malformed input throws, and the catch turns it into the "Incorrect
                        // Format" toast. Input with no colon, such as "9", splits into one
                        // element, so limit[1] is out of bounds. Non-numeric parts such as "a:5"
                        // or " 9:24" make parseInt fail.
                        try {
                            // "9:24" splits into "9" and "24". With extra parts, as in "9:24:3",
                            // only the first two are used.
                            String[] limit = input.getText().toString().split(":");

                            // Worked cases: "9:24" passes all three checks and is saved. "3:30"
                            // fails the upper check because 30 is not below 28. "-1:5" fails the
                            // lower check. "20:10" gives the order message. "5:5" is neither
                            // greater nor smaller, so it falls through to "Incorrect Format".
                            if (Integer.parseInt(limit[1]) > Integer.parseInt(limit[0])) {
                                if (Integer.parseInt(limit[1]) < 28) {
                                    if (Integer.parseInt(limit[0]) >= 0) {
                                        Toast.makeText(getContext(), "Sum Limits are Changed", Toast.LENGTH_LONG).show();
                                    // The labels show the raw strings while the stored values are
                                    // parsed integers. For example, "09:24" shows "09" here but
                                    // stores 9, which then shows as "9" after a reload.
                                    sumlimit1.setText(limit[0]);
                                    sumlimit2.setText(limit[1]);
                                        SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putInt("sumlimit1", Integer.parseInt(limit[0]));
                                        edit.putInt("sumlimit2", Integer.parseInt(limit[1]));
                                        // commit writes synchronously, so ChatFragment's load1
                                        // reads the new bounds the next time it runs.
                                        edit.commit();
                                    } else {
                                        Toast.makeText(getContext(), "Number should be equal or higher than 0 ", Toast.LENGTH_LONG).show();

                                    }
                                } else {
                                    Toast.makeText(getContext(), "Number should be equal or lower than 27", Toast.LENGTH_LONG).show();

                                }
                            } else {
                                if (Integer.parseInt(limit[1]) < Integer.parseInt(limit[0])) {
                                    Toast.makeText(getContext(), "First number should be lower than the second", Toast.LENGTH_LONG).show();

                                } else {
                                    Toast.makeText(getContext(), "Incorrect Format", Toast.LENGTH_LONG).show();

                                }
                            }
                        }catch (Exception e){
                            Toast.makeText(getContext(), "Incorrect Format", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without saving anything; the labels and stored bounds
                        // stay as they were.
                        dialog.cancel();
                    }
                });

                builder.show();

            }
        });

        // The whole prompt sentence is the stored value. load1 compares against these exact
        // strings, so any change to the text must be made in both places.
        chooser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooser3.setChecked(true);
                chooser5.setChecked(false);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("motorsign","Enter the last 3 winner numbers");
                edit.commit();

            }
        });
        chooser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooser3.setChecked(false);
                chooser5.setChecked(true);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("motorsign","Enter the last 5 winner numbers");
                edit.commit();
            }
        });
        // The four option handlers differ only in which button they check and which digit, "1" to
        // "4", they store under "equation".
        smart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smart1.setChecked(true);
                smart2.setChecked(false);
                smart3.setChecked(false);
                smart4.setChecked(false);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("equation","1");
                edit.commit();
            }
        });
        smart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smart1.setChecked(false);
                smart2.setChecked(true);
                smart3.setChecked(false);
                smart4.setChecked(false);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("equation","2");
                edit.commit();
            }
        });
        smart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smart1.setChecked(false);
                smart2.setChecked(false);
                smart3.setChecked(true);
                smart4.setChecked(false);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("equation","3");
                edit.commit();
            }
        });
        smart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smart1.setChecked(false);
                smart2.setChecked(false);
                smart3.setChecked(false);
                smart4.setChecked(true);
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("equation","4");
                edit.commit();
            }
        });

    // load1 runs after the listeners are attached. setChecked does not fire an OnClickListener, so
    // restoring the state does not write to the preferences.
    load1();

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        // Adds the items from menu_status to the host's options menu.
        inflater.inflate(R.menu.menu_status, menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id textView shows a toast, which includes the item's title.
        if (item.getItemId() == R.id.textView) {
            Toast.makeText(getActivity(), "Clicked on " + item.getTitle(),Toast.LENGTH_SHORT).show();

        }

        // Returning true marks every selected item as handled, whether or not it matched the check
        // above.
        return true;
    }

    /**
     * With no saved values, the defaults select chooser3 and smart1. A stored "motorsign" or
     * "equation" that matches none of the known values leaves its group's buttons as they were.
     */
    public void load1(){
        SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        // The default here must match the exact string the chooser3 handler stores, or the first
        // check below would never match.
        String motorsign = prefs.getString("motorsign","Enter the last 3 winner numbers");
        String equation = prefs.getString("equation","1");

        if (motorsign.equals("Enter the last 3 winner numbers")) {
            chooser3.setChecked(true);
            chooser5.setChecked(false);
        }
        if (motorsign.equals("Enter the last 5 winner numbers")){
            chooser3.setChecked(false);
            chooser5.setChecked(true);
        }
        if (equation.equals("1")){
            smart1.setChecked(true);
            smart2.setChecked(false);
            smart3.setChecked(false);
            smart4.setChecked(false);
        }
        if (equation.equals("2")){
            smart1.setChecked(false);
            smart2.setChecked(true);
            smart3.setChecked(false);
            smart4.setChecked(false);
        }
        if (equation.equals("3")){
            smart1.setChecked(false);
            smart2.setChecked(false);
            smart3.setChecked(true);
            smart4.setChecked(false);
        }
        if (equation.equals("4")){
            smart1.setChecked(false);
            smart2.setChecked(false);
            smart3.setChecked(false);
            smart4.setChecked(true);
        }

    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The radio fields are bound only in onCreateView, so load1 runs here only for a resumed
        // page. Before that point, onCreateView loads the state itself.
        if (visible && isResumed()) {
            //Reload saved selections when an already resumed fragment becomes visible
            load1();
        }
    }
}
