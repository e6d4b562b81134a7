/*
 * Holds one viewer-list result: manager and viewer counts and done as strings, plus the list of
 * ViewerBean entries, returned by reference. Serializing it needs the List implementation and
 * every element to be serializable.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;
import java.util.List;

public class WatchBean implements Serializable {
	private String manager_count;
	private String viewer_count;
	private String done;
	private List<ViewerBean> list;

	public String getManager_count() {
		return manager_count;
	}

	public void setManager_count(String manager_count) {
		this.manager_count = manager_count;
	}

	public String getViewer_count() {
		return viewer_count;
	}

	public void setViewer_count(String viewer_count) {
		this.viewer_count = viewer_count;
	}

	public String getDone() {
		return done;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public List<ViewerBean> getList() {
		return list;
	}

	public void setList(List<ViewerBean> list) {
		this.list = list;
	}

}
