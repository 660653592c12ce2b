/*
 * Holds one news item's id, title, description and type as public fields, which can also be read
 * and set through getters and setters.
 */
package com.obritro.classic9;

public class NewsUpdates {
	   
   public String _news_title;
   public String _news_desc;
   public String ntype;
   public String _id;
   
   // Empty constructor
   public NewsUpdates(){
      
   }
   // constructor
   public NewsUpdates(String id, String news_title, String _news_desc, String ntype){
	   // The four-argument form sets every field, while the empty constructor leaves all four
	   // null.
	   this._id = id;
       this._news_title = news_title;
       this._news_desc = _news_desc;
       this.ntype = ntype; 
   }
    
   // constructor
   public NewsUpdates(String news_title, String _news_desc, String ntype){
       // This form leaves _id null until setID is called.
       this._news_title = news_title;
       this._news_desc = _news_desc;
       this.ntype = ntype; 
   }
   
   
   public String getNType(){
	   return this.ntype;
   }
    
   // setting type
   public void setNType(String ntype){
       this.ntype = ntype;
   }
   
   // getting ID
   public String getID(){
	   return this._id;
   }
 
   // setting id
   public void setID(String id){
       this._id = id;
   }
   
   // getting title
   public String getTitle(){
       return this._news_title;
   }
    
   // setting title
   public void setTitle(String news_title){
       this._news_title = news_title;
   }
    
   // getting description
   public String getDescription(){
       return this._news_desc;
   }
    
   // setting description
   public void setDescription(String news_desc){
       this._news_desc = news_desc;
   }
}
