/*
 * Holds one banner: an image URL, a jump URL, a duration, a jump type and a readable toString. The
 * setters do no checks.
 */
package com.jaldador.uno.entity;

public class MyBanner {

   private String imageUrl;
   private String imageJumpUrl;
   /**
    * A long defaulting to 0; this class sets no unit for it.
    */
   private long duration;
   private int jumpType;

   public String getImageUrl() {
      return imageUrl;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public String getImageJumpUrl() {
      return imageJumpUrl;
   }

   public void setImageJumpUrl(String imageJumpUrl) {
      this.imageJumpUrl = imageJumpUrl;
   }

   public long getDuration() {
      return duration;
   }

   public void setDuration(long duration) {
      this.duration = duration;
   }

   public int getJumpType() {
      return jumpType;
   }

   public void setJumpType(int jumpType) {
      this.jumpType = jumpType;
   }

   /**
    * String fields are printed inside quotes, and a null one shows as null.
    */
   @Override
   public String toString() {
      return "MyBanner{" +
              "imageUrl='" + imageUrl + '\'' +
              ", imageJumpUrl='" + imageJumpUrl + '\'' +
              ", duration=" + duration +
              ", jumpType=" + jumpType +
              '}';
   }
}
