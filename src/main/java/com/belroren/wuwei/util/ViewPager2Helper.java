/*
 * Binds a MagicIndicator to a ViewPager2 by registering a page-change callback that forwards every
 * scroll, selection and scroll-state event unchanged, so the indicator follows both swipes and
 * programmatic page changes.
 */
package com.belroren.wuwei.util;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewPager2+MagicIndicator
 */
public class ViewPager2Helper {

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager2) {

       // Each call adds another callback and none is removed here, so binding the same pair twice
       // makes the indicator receive every event twice.
       viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               super.onPageScrolled(position, positionOffset, positionOffsetPixels);
               magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
           }

           @Override
           public void onPageSelected(int position) {
               super.onPageSelected(position);
               magicIndicator.onPageSelected(position);
           }

           @Override
           public void onPageScrollStateChanged(int state) {
               super.onPageScrollStateChanged(state);
               magicIndicator.onPageScrollStateChanged(state);
           }
       });
    }
}
