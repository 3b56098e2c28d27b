/*
 * Plain data holder for one movie entry, with every text field defaulting to an empty string.
 * fromJson fills only title, icon, id, number, show and url, in that order. If a key is missing,
 * getString throws, the trace is printed, the remaining fields keep their defaults, and the partly
 * filled object is still returned. Fields such as director, rating or summary are set only through
 * their setters.
 */
package com.syrano.base;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieInfo {

	private static String TAG = MovieInfo.class.getSimpleName();
	/**
	 * Empty-string defaults keep getters non-null unless a setter is given null.
	 */
	private String id = "", director = "", actors = "", title = "", genre = "", year = "",
			region = "", language = "", duration = "", rating = "", icon = "", url = "",
			summary = "", poster = "", number = "", status = "", category = "", show = "";

	/**
	 * show is copied from the JSON key of the same name by fromJson and is not interpreted here.
	 */
	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getActors() {
		return actors;
	}

	public void setActors(String actors) {
		this.actors = actors;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Example: JSON with title and icon but no id yields a model with title and icon set, while
	 * id, number, show and url stay empty.
	 */
	public static MovieInfo fromJson(JSONObject jsonObject) {
		MovieInfo model = new MovieInfo();
		try {
			model.setTitle(jsonObject.getString("title"));
			model.setIcon(jsonObject.getString("icon"));
			model.setId(jsonObject.getString("id"));
			model.setNumber(jsonObject.getString("number"));
			model.setShow(jsonObject.getString("show"));
			model.setUrl(jsonObject.getString("url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model;
	}
}
