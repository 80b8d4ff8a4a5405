/*
 * Small numeric helpers that round floats to two decimals, find the largest value in an array or
 * list, and draw a random integer in a range.
 */
package com.lordavo.chuanggeunion.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class MathUtil {

	public static String valueFormat(float value){
		// BigDecimal(float) keeps the float's exact binary value, so 1.005f, stored slightly below
		// 1.005, rounds to 1.00.
		BigDecimal bg = new BigDecimal(value);
		double rounded = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(rounded);
	}
	
	public static float dataFormat(float value){
		BigDecimal bg = new BigDecimal(value);
		return bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	
	public static float getFloatMax(float[] data){
		// An empty array throws ArrayIndexOutOfBoundsException here.
		float max = data[0];//定义接收比较值的变量,保存中间的较大值
		for (int i = 1; i < data.length; i++) {
			if (data[i]>max) {
				max = data[i];
			}
		}
		return max;
	}
	
	public static float getIntegerMax(List<Integer> data){
		// An empty list throws here; each Integer is widened to float, so values above 2^24 may
		// lose precision.
		float max = data.get(0);//定义接收比较值的变量,保存中间的较大值
		for (int i = 1; i < data.size(); i++) {
			if (data.get(i)>max) {
				max = data.get(i);
			}
		}
		return max;
	}
	
	/**
	 * 获取指定范围的随机数
	 */
	public static int getRangeRandom(int min,int max){
		Random random = new Random();
		// Every value from min to max, both included, is equally likely; max must not be below min.
		int r = random.nextInt(max - min + 1) + min;
		return r;
	}
}
