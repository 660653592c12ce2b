/*
 * Holds one result announcement: id, title and description. The display code builds it with the
 * empty constructor and then fills it through the setters.
 */
package com.obritro.classic9;

public class ResultsList {
	// private variables

	 public String _id;
	 public String _results_title;
	 public String _results_desc;
 
// Empty constructor
 public ResultsList()
{
 
}
// constructor
 public ResultsList(String id, String results_title, String description)
 {
	 this._id = id;
	 this._results_title = results_title;
	 this._results_desc = description;
	 
}

 
// constructor
 public ResultsList(String results_title, String description)
 {
	 this._results_title = results_title;
	 this._results_desc = description;
	 
}

 // getting ID
 public String getID()
 {
	 return this._id;
 }

// setting id
 public void setID(String id)
 {
	 this._id = id;
 }

// getting title
 public String getTitle()
 {
	 return this._results_title;
  }

// setting title
 public void setTitle(String title)
 {
	 this._results_title = title;
  }

// getting description
 public String getDescription()
 {
	 return this._results_desc;
}

// setting description
 public void setDescription(String description)
 {
	 this._results_desc = description;
  }
}
