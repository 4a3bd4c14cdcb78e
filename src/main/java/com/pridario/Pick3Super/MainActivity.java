/*
 * Builds the app's single screen as a swipeable pager whose adapter creates each of the three
 * fragment pages by position and supplies their tab titles.
 */
package com.pridario.Pick3Super;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Hosts the three pages in a ViewPager: the generator, the filters and the settings. The adapter
 * tells each page through setUserVisibleHint when it is swiped into view, so it reloads its
 * settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only the first time a position needs its fragment and
        // afterwards reattaches the instance the fragment manager kept, so each page's state
        // survives swiping.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives CallFragment and 1 gives ChatFragment; every other position
                // falls through to StatusFragment, which getCount limits to 2.
                if (position == 0) {
                    return new CallFragment();
                }
                if (position == 1) {
                    return new ChatFragment();
                }
                return new StatusFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title array must stay in step with getCount, since a position of 3 or more
                // would throw ArrayIndexOutOfBoundsException.
                return new String[]{"Generator", "Filters", "Settings"}[position];
            }
        });
    }
}
