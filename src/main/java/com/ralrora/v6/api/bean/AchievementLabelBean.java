/*
 * Pairs a row title with its display value; an empty title marks a value-only row in
 * getDetailsData.
 */
package com.ralrora.v6.api.bean;

public class AchievementLabelBean {
   public String labelTitle;
   public String labelValue;

   public  AchievementLabelBean(){}

   public AchievementLabelBean(String labelTitle, String labelValue){
      this.labelTitle = labelTitle;
      this.labelValue = labelValue;
   }
}
