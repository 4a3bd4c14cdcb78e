/*
 * Shows nine filter checkboxes and one sum-limit checkbox, and saves each box's state as the
 * string "1" or "0" in the shared "your_prefs" preferences file under a one-letter key, "a"
 * through "j". onCreateView binds the views, starts an ad load and gives each box a click listener
 * that writes its key at once. It then calls load1, which sets every box from the stored values.
 * The sum-limit label shows the integer bounds "sumlimit1" and "sumlimit2", which StatusFragment
 * writes to the same file. setUserVisibleHint runs load1 again when the page becomes visible.
 */
package com.pridario.Pick3Super;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The views are kept in fields so the click listeners and load1 can reach them after onCreateView
 * returns. They stay null until onCreateView has run, so load1 must not be called before then.
 */
public class ChatFragment extends Fragment {
    /**
     * In order, button1 to button9 save under keys "a" to "i". The matching view ids are not
     * consecutive: checkBox10, 11, 12, 14, 16, 17, 18, 19, 20.
     */
    CheckBox button1;
    CheckBox button2;
    CheckBox button3;
    CheckBox button4;
    CheckBox button5;
    CheckBox button6;
    CheckBox button7;
    CheckBox button8;
    CheckBox button9;
    /**
     * Saves under key "j". Its label also shows the current sum bounds, and that label is rebuilt
     * each time load1 runs.
     */
    CheckBox sumlimiter;
    /**
     * Banner ad view; onCreateView binds it and requests an ad.
     */
    AdView adView2 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        // When nothing has been saved yet, the bounds default to 0 and 27, so the label reads
        // "Show Sum Limits from 0 to 27".
        int min = prefs.getInt("sumlimit1", 0);
        int max = prefs.getInt("sumlimit2", 27);
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the parent itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_chat, parent, false);
        button1 = v.findViewById(R.id.checkBox10);
        button2 = v.findViewById(R.id.checkBox11);
        button3 = v.findViewById(R.id.checkBox12);
        button4 = v.findViewById(R.id.checkBox14);
        button5 = v.findViewById(R.id.checkBox16);
        button6 = v.findViewById(R.id.checkBox17);
        button7 = v.findViewById(R.id.checkBox18);
        button8 = v.findViewById(R.id.checkBox19);
        button9 = v.findViewById(R.id.checkBox20);
        sumlimiter = v.findViewById(R.id.checkBox21);
        // The label is set here and set again in load1 below, so both places must build the same
        // text.
        sumlimiter.setText("   Show Sum Limits from "+String.valueOf(min)+" to "+String.valueOf(max));
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The layout must contain an AdView with this id; otherwise loadAd fails on a null view.
        adView2 = v.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Toast.makeText(getActivity(),"Clicked on ",Toast.LENGTH_SHORT);
            }
        });
       button1.setOnClickListener(new View.OnClickListener() {
           @Override
          public void onClick(View v) {
               // The preferences file is looked up again on each click. getActivity() is non-null
               // only while the fragment is attached, which holds while its view receives clicks.
               SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
               SharedPreferences.Editor edit = prefs.edit();
               // A CheckBox has already flipped its state when its OnClickListener runs, so
               // isChecked gives the new state. Checking the box stores "1" and unchecking it
               // stores "0".
               if (button1.isChecked()) {
                   edit.putString("a", "1");
               } else {
                   edit.putString("a", "0");
               }
               // commit writes synchronously, so the value is already stored when load1 or
               // StatusFragment next reads the file.
               edit.commit();

         }
            });


        // Same pattern as button1, for key "b".
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button2.isChecked()) {
                    edit.putString("b", "1");
                } else {
                    edit.putString("b", "0");
                }
          edit.commit();
      }
        });
        // Same pattern, for key "c".
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button3.isChecked()) {
                    edit.putString("c", "1");
                } else {
                    edit.putString("c", "0");
                }
          edit.commit();
      }
        });
        // Same pattern, for key "d".
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
             SharedPreferences.Editor edit = prefs.edit();
             if (button4.isChecked()) {
                 edit.putString("d", "1");
             } else {
                 edit.putString("d", "0");
             }
        edit.commit();
            }
        });
        // Same pattern, for key "e".
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button5.isChecked()) {
                    edit.putString("e", "1");
                } else {
                    edit.putString("e", "0");
                }
          edit.commit();
            }
        });
        // Same pattern, for key "f".
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
              SharedPreferences.Editor edit = prefs.edit();
             if (button6.isChecked()) {
                 edit.putString("f", "1");
             } else {
                 edit.putString("f", "0");
             }
              edit.commit();
          }
        });
        // Same pattern, for key "g".
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button7.isChecked()) {
                    edit.putString("g", "1");
                } else {
                    edit.putString("g", "0");
                }
          edit.commit();
      }
        });
        // Same pattern, for key "h".
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button8.isChecked()) {
                    edit.putString("h", "1");
                } else {
                    edit.putString("h", "0");
                }
          edit.commit();
      }
        });
        // Same pattern, for key "i".
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (button9.isChecked()) {
                    edit.putString("i", "1");
                } else {
                    edit.putString("i", "0");
                }
          edit.commit();
      }
        });
        // Same pattern, for key "j". It also shows a short toast of "1" or "0" that echoes the
        // newly saved state.
        sumlimiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                if (sumlimiter.isChecked()) {
                    edit.putString("j", "1");
                    Toast.makeText(getActivity(),"1",Toast.LENGTH_SHORT).show();
                } else {

                    edit.putString("j", "0");
                    Toast.makeText(getActivity(),"0",Toast.LENGTH_SHORT).show();
                }
          edit.commit();
      }
        });
        // load1 runs after every listener is attached. setChecked does not fire an
        // OnClickListener, so restoring the boxes writes nothing back to the preferences.
        load1();
        return v;
}

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        // Adds the items from menu_chats to the host's options menu.
        inflater.inflate(R.menu.menu_chats, menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id textView shows a toast, which includes the item's title.
        if (item.getItemId() == R.id.textView) {
            Toast.makeText(getActivity(), "Clicked on " + item.getTitle(),Toast.LENGTH_SHORT).show();

        }

        // Returning true marks every selected item as handled, including items that do not match
        // the check above.
        return true;
    }
    /**
     * Every string key defaults to "1", so on first run all ten boxes show checked. Only an exact
     * "1" or "0" changes a box; any other stored string leaves that box as it was. For example, a
     * stored "yes" for key "c" leaves button3 unchanged.
     */
    public void load1(){
        SharedPreferences prefs = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        String singles = prefs.getString("a", "1");
        String triples = prefs.getString("b", "1");
        String doubles = prefs.getString("c", "1");
        String allodd = prefs.getString("d", "1");
        String alleven = prefs.getString("e", "1");
        String alllow = prefs.getString("f", "1");
        String allhigh = prefs.getString("g", "1");
        String mixhighlow = prefs.getString("h", "1");
        String mixoddeven = prefs.getString("i", "1");
        String sumfilter = prefs.getString("j", "1");
        // The bounds are read again here, not reused from onCreateView. A range saved in
        // StatusFragment after this view was built therefore shows in the label the next time
        // load1 runs.
        int min = prefs.getInt("sumlimit1", 0);
        int max = prefs.getInt("sumlimit2", 27);
        sumlimiter.setText("   Show Sum Limits from "+String.valueOf(min)+" to "+String.valueOf(max));

        if (singles.equals("1")){
            button1.setChecked(true);
        } else if (singles.equals("0")){button1.setChecked(false);}
        if (triples.equals("1")){
            button2.setChecked(true);
        } else if (triples.equals("0")){button2.setChecked(false);}
        if (doubles.equals("1")){
            button3.setChecked(true);
        } else if (doubles.equals("0")){button3.setChecked(false);}
        if (allodd.equals("1")){
            button4.setChecked(true);
        } else if (allodd.equals("0")){button4.setChecked(false);}
        if (alleven.equals("1")){
            button5.setChecked(true);
        } else if (alleven.equals("0")){button5.setChecked(false);}
        if (alllow.equals("1")){
            button6.setChecked(true);
        } else if (alllow.equals("0")){button6.setChecked(false);}
        if (allhigh.equals("1")){
            button7.setChecked(true);
        } else if (allhigh.equals("0")){button7.setChecked(false);}
        if (mixhighlow.equals("1")){
            button8.setChecked(true);
        } else if (mixhighlow.equals("0")){button8.setChecked(false);}
        if (mixoddeven.equals("1")){
            button9.setChecked(true);
        } else if (mixoddeven.equals("0")){button9.setChecked(false);}
        if (sumfilter.equals("1")){
            sumlimiter.setChecked(true);
        } else if (sumfilter.equals("0")){sumlimiter.setChecked(false);}

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The isResumed check keeps load1 from running before onCreateView has bound the checkbox
        // fields, which would still be null then; onCreateView loads them itself.
        if (visible && isResumed()) {
            //Reload saved selections when an already resumed fragment becomes visible
            load1();
        }
    }
}
