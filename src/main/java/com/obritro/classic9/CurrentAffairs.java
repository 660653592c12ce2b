/*
 * Plain holder for four strings, a title, description, type and id, filled through setters; every
 * field is also public.
 */
package com.obritro.classic9;

public class CurrentAffairs {

   public String _ca_title;
   public String _ca_desc;
   public String ctype;
   public String _id;

   public String getCType(){
	   return this.ctype;
   }

   // setting type
   public void setCType(String ctype){
       this.ctype = ctype;
   }

   // setting id
   public void setID(String id){
       // There is no getter for the id, so it can be read only through the public _id field.
       this._id = id;
   }

   // getting title
   public String getTitle(){
       return this._ca_title;
   }

   // setting title
   public void setTitle(String ca_title){
       this._ca_title = ca_title;
   }

   // getting description
   public String getDescription(){
       return this._ca_desc;
   }

   // setting description
   public void setDescription(String ca_desc){
       this._ca_desc = ca_desc;
   }
}
